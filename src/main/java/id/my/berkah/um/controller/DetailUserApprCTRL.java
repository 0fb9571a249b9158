/*
 * Shows the employee details of the user whose id sits in the txtUserId box of the winAddApprMgr
 * window, inside a separate detail window. When this window is created, showDetail reads that id
 * from the other window and passes it to RequestImplement.getDetailUser. It then copies the first
 * returned row into the detail window's text boxes. closeDetail removes the window again. The only
 * link between the two windows is that id, read by path at creation time, so this window depends
 * on winAddApprMgr being present under winApprMgr when it opens.
 */
package id.my.berkah.um.controller;

import id.my.berkah.um.implement.RequestImplement;
import id.my.berkah.um.model.FndDetailUserModel;
import id.my.berkah.um.model.prmDetailUserModel;

import java.util.List;

import org.zkoss.zk.ui.Component;
import org.zkoss.zk.ui.Path;
import org.zkoss.zk.ui.select.SelectorComposer;
import org.zkoss.zk.ui.select.annotation.Listen;
import org.zkoss.zk.ui.select.annotation.Wire;
import org.zkoss.zul.Textbox;
import org.zkoss.zul.Window;

public class DetailUserApprCTRL extends SelectorComposer<Component>{
	@Wire
	private Window winDetailUserAppr;

	@Listen("onCreate=#winDetailUserAppr")
	public void showDetail() {
		// The id comes from another window's ID space, reached by an absolute path from winApprMgr
		// down to winAddApprMgr. The text in its txtUserId box at the moment this window opens is
		// what gets looked up, and later edits there are not picked up.
		Path pUserId = new Path("/winApprMgr/winAddApprMgr");
		Textbox txtUserId = (Textbox) new Path(pUserId, "txtUserId").getComponent();
		
		RequestImplement list = new RequestImplement();
		prmDetailUserModel par = new prmDetailUserModel();
		par.setUserId(txtUserId.getText());
		
		// Each box is found by id inside this window's own ID space. The id txtLocation feeds
		// txtLokasi, and dtBoxReqto receives the date of birth.
		Path p = new Path("/winDetailUserAppr");
		Textbox txtEmploye = (Textbox) new Path(p, "txtEmploye").getComponent();
		Textbox txtFullName = (Textbox) new Path(p, "txtFullName").getComponent();
		Textbox txtPosition = (Textbox) new Path(p, "txtPosition").getComponent();
		Textbox dtBoxReqto = (Textbox) new Path(p, "dtBoxReqto").getComponent();
		Textbox txtEmployeStatus = (Textbox) new Path(p, "txtEmployeStatus").getComponent();
		Textbox txtDivision = (Textbox) new Path(p, "txtDivision").getComponent();
		Textbox txtLokasi = (Textbox) new Path(p, "txtLocation").getComponent();
		Textbox txtDepartment = (Textbox) new Path(p, "txtDepartment").getComponent();
		Textbox txtSuperior = (Textbox) new Path(p, "txtSuperior").getComponent();
		Textbox txtHp = (Textbox) new Path(p, "txtHp").getComponent();
		Textbox txtFloor = (Textbox) new Path(p, "txtFloor").getComponent();
		Textbox txtPhone = (Textbox) new Path(p, "txtPhone").getComponent();
		Textbox txtExt = (Textbox) new Path(p, "txtExt").getComponent();
		Textbox txtEmail = (Textbox) new Path(p, "txtEmail").getComponent();
	
		// Every field is read from the first row only. Each call builds a fresh iterator, so all
		// reads hit that same row. An empty result leaves every box unfilled.
		List<FndDetailUserModel> result = list.getDetailUser(par);
		if (result.isEmpty()) {
			return;
		}
		txtEmploye.setText(result.iterator().next().getNik());
		txtFullName.setText(result.iterator().next().getFullName());
		txtPosition.setText(result.iterator().next().getPosition());
		dtBoxReqto.setText(result.iterator().next().getDateBirth());
		txtEmployeStatus.setText(result.iterator().next().getEmployeStatus());
		txtDepartment.setText(result.iterator().next().getDeaprtemen());
		txtLokasi.setText(result.iterator().next().getLokasi());
		txtPhone.setText(result.iterator().next().getPhone());
		txtDivision.setText(result.iterator().next().getDivisi());
		txtFloor.setText(result.iterator().next().getLocFloor());
		txtHp.setText(result.iterator().next().getNoHp());
		txtExt.setText(result.iterator().next().getExtPhone());
		txtEmail.setText(result.iterator().next().getEmail());
	}
	
	@Listen("onClick=#btnCloseDetail")
	public void closeDetail() {
		// Detaching takes the window and its filled boxes off the page.
		winDetailUserAppr.detach();
	}
}
