/*
 * Shows, in the winDetailUser window, the details of the user whose id is held in the first slot
 * of the array from ParameterGlobal.getParameterGlobal(). The id is captured when the composer is
 * built. showDetail runs when the window is created, passes that id to
 * RequestImplement.getDetailUser and copies the first returned row into the window's text boxes.
 * closeDetail removes the window.
 */
package id.my.berkah.um.controller;

import id.my.berkah.um.implement.RequestImplement;
import id.my.berkah.um.model.FndDetailUserModel;
import id.my.berkah.um.model.prmDetailUserModel;
import id.my.berkah.util.ParameterGlobal;

import java.util.List;

import org.zkoss.zk.ui.Component;
import org.zkoss.zk.ui.Path;
import org.zkoss.zk.ui.select.SelectorComposer;
import org.zkoss.zk.ui.select.annotation.Listen;
import org.zkoss.zk.ui.select.annotation.Wire;
import org.zkoss.zul.Textbox;
import org.zkoss.zul.Window;

public class DetailUserCTRL extends SelectorComposer<Component>{
	/**
	 * Both fields are set when the composer is constructed, before any event, so showDetail uses
	 * the id held at that moment. An array with no elements would make construction throw
	 * ArrayIndexOutOfBoundsException.
	 */
	private final String[] global = ParameterGlobal.getParameterGlobal();
	public String parUserId = global[0];
	
	@Wire
	private Window winDetailUser;

	@Listen("onCreate=#winDetailUser")
	public void showDetail() {
		
		RequestImplement list = new RequestImplement();
		prmDetailUserModel par = new prmDetailUserModel();
		par.setUserId(parUserId);
		
		// No other window is read here, unlike the approval detail windows. Every box is looked up
		// under this window's own ID space, with txtLocation feeding txtLokasi and dtBoxReqto
		// receiving the date of birth.
		Path p = new Path("/winDetailUser");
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
	
		// Every field comes from the first row only, read through a fresh iterator each time. An
		// empty result fills no box.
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
		winDetailUser.detach();
	}
}
