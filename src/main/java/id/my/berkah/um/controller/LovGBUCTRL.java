/*
 * Drives a GBU lookup popup for the add-request window at
 * /winUserAssigned/winRequest/winAddRequest. The list loads on creation, and on each search, using
 * the level ID read from that window. Choosing a row by double-click or with the submit button
 * writes the GBU fields back and clears the BU fields. It then reloads the window's request list
 * for the current user and closes the popup. The user ID is read from ParameterGlobal when the
 * controller is built.
 */
package id.my.berkah.um.controller;

import id.my.berkah.um.implement.RequestImplement;
import id.my.berkah.um.model.LovGBUModel;
import id.my.berkah.um.model.LovGBUPrmModel;
import id.my.berkah.um.model.RequestListResultModel;
import id.my.berkah.um.model.RequestListResultPrmModel;
import id.my.berkah.util.ParameterGlobal;

import java.util.List;
import java.util.Set;

import org.zkoss.zk.ui.Component;
import org.zkoss.zk.ui.Path;
import org.zkoss.zk.ui.select.SelectorComposer;
import org.zkoss.zk.ui.select.annotation.Listen;
import org.zkoss.zk.ui.select.annotation.Wire;
import org.zkoss.zul.ListModelList;
import org.zkoss.zul.Listbox;
import org.zkoss.zul.Textbox;
import org.zkoss.zul.Window;
import org.zkoss.zul.ext.Selectable;

public class LovGBUCTRL extends SelectorComposer<Component> {

	@Wire
	Window winLovGBU;
	@Wire
	Listbox lstLovGBU;
	@Wire
	Textbox txtKeywordGBU;
	
	/**
	 * Field initializers run in declaration order, so global is filled before parUserId reads its
	 * first entry. The value then stays fixed for this controller instance.
	 */
	private final String[] global = ParameterGlobal.getParameterGlobal();
	public String parUserId =  global[0];
	
	@Listen("onCreate=#lstLovGBU")
	public void LovGBU() {
		Path parent = new Path("/winUserAssigned/winRequest/winAddRequest");
		Textbox txtLevelId = (Textbox) new Path(parent, "txtLevelIdAdd").getComponent();
		LovGBUPrmModel param = new LovGBUPrmModel();
		param.setLevelId(txtLevelId.getText());
		// The initial load sends "-1" as the keyword, whereas both search handlers send the
		// contents of txtKeywordGBU.
		param.setKeyword("-1");
		RequestImplement list = new RequestImplement();
		List<LovGBUModel> result = list.getLovGBU(param);
		lstLovGBU.setModel(new ListModelList<LovGBUModel>(result));
	}

	/**
	 * The button and Enter-key searches build the same parameters; one reads the keyword box with
	 * getText and the other with getValue.
	 */
	@Listen("onClick=#btnSearchGBU")
	public void SearchByButtonGBU() {
		Path parent = new Path("/winUserAssigned/winRequest/winAddRequest");
		Textbox txtLevelId = (Textbox) new Path(parent, "txtLevelIdAdd").getComponent();
		LovGBUPrmModel param = new LovGBUPrmModel();
		param.setKeyword(txtKeywordGBU.getText());
		param.setLevelId(txtLevelId.getText());
		RequestImplement list = new RequestImplement();
		List<LovGBUModel> result = list.getLovGBU(param);
		lstLovGBU.setModel(new ListModelList<LovGBUModel>(result));

	}

	@Listen("onOK=#txtKeywordGBU")
	public void SearchByKeywordGBU() {
		Path parent = new Path("/winUserAssigned/winRequest/winAddRequest");
		Textbox txtLevelId = (Textbox) new Path(parent, "txtLevelIdAdd").getComponent();
		LovGBUPrmModel param = new LovGBUPrmModel();
		param.setKeyword(txtKeywordGBU.getValue());
		param.setLevelId(txtLevelId.getText());
		RequestImplement list = new RequestImplement();
		List<LovGBUModel> result = list.getLovGBU(param);
		lstLovGBU.setModel(new ListModelList<LovGBUModel>(result));

	}
	
	@Listen("onDoubleClick=#lstLovGBU")
	public void ChooseLovGBUDC(){
		Set<LovGBUModel> selection = ((Selectable<LovGBUModel>) lstLovGBU.getModel()).getSelection();
		// With nothing selected the handler does nothing: no message is shown and the popup stays
		// open.
		if(selection != null && !selection.isEmpty()){
			LovGBUModel selected = selection.iterator().next();
			
			String GbuId = selected.getGbuId();
			String GbuCode = selected.getGbuCode();
			String GbuDesc = selected.getGbuDesc();
		
		Path parent = new Path("/winUserAssigned/winRequest/winAddRequest");
		Textbox txtResponsibilityId = (Textbox)new Path(parent,"txtResponsibilityIdAdd").getComponent();
		Textbox txtGbuId 			= (Textbox)new Path(parent,"txtGBUIdAdd").getComponent();
		Textbox txtGbuCode 			= (Textbox)new Path(parent,"txtGBUCodeAdd").getComponent();
		Textbox txtGbuDesc 			= (Textbox)new Path(parent,"txtGBUDescAdd").getComponent();
		Textbox txtBUId 			= (Textbox)new Path(parent,"txtBUIdAdd").getComponent();
		Textbox txtBUCode 			= (Textbox)new Path(parent,"txtBUCodeAdd").getComponent();
		Textbox txtBUDesc 			= (Textbox)new Path(parent,"txtBUDescAdd").getComponent();
		Listbox lstAddRequest = (Listbox) new Path(parent,"lstAddRequest").getComponent();
		
		txtGbuId.setText(GbuId);
		txtGbuCode.setText(GbuCode);
		txtGbuDesc.setText(GbuDesc);
		// The BU fields are emptied whenever a GBU is chosen, so a BU picked earlier does not
		// remain next to the new GBU.
		txtBUId.setText("");
		txtBUCode.setText("");		
		txtBUDesc.setText("");
		
		RequestListResultPrmModel param = new RequestListResultPrmModel();
		
		// The request list is queried with "-1" for both GBU and BU IDs. It also sends the user ID
		// from ParameterGlobal and the responsibility ID found in the add-request window.
		param.setGbuId("-1");
		param.setBuId("-1");
		param.setUserId(parUserId);
		param.setResponsibilityId(txtResponsibilityId.getText());
		
		RequestImplement list = new RequestImplement();		
		
		// Checkmark and multiple selection are turned off while the model is replaced and turned
		// back on afterwards, so the refreshed list ends as a checkmark multi-select list.
		lstAddRequest.setCheckmark(false);
		lstAddRequest.setMultiple(false);
		
		List<RequestListResultModel> result = list.getRequestListResult(param);
		lstAddRequest.setModel(new ListModelList<RequestListResultModel>(result));
		
		lstAddRequest.setCheckmark(true);
		lstAddRequest.setMultiple(true);
		
		winLovGBU.detach();
		}
		
	}
	
	@Listen("onClick=#btnLovSubmitGBU")
	public void SubmitGBU(){
		Set<LovGBUModel> selection = ((Selectable<LovGBUModel>) lstLovGBU.getModel()).getSelection();
		if(selection != null && !selection.isEmpty()){
			LovGBUModel selected = selection.iterator().next();
		
		String GbuId = selected.getGbuId();
		String GbuCode = selected.getGbuCode();
		String GbuDesc = selected.getGbuDesc();
	
	Path parent = new Path("/winUserAssigned/winRequest/winAddRequest");
	Textbox txtResponsibilityId = (Textbox)new Path(parent,"txtResponsibilityIdAdd").getComponent();
	Textbox txtGbuId 			= (Textbox)new Path(parent,"txtGBUIdAdd").getComponent();
	Textbox txtGbuCode 			= (Textbox)new Path(parent,"txtGBUCodeAdd").getComponent();
	Textbox txtGbuDesc 			= (Textbox)new Path(parent,"txtGBUDescAdd").getComponent();
	Textbox txtBUId 			= (Textbox)new Path(parent,"txtBUIdAdd").getComponent();
	Textbox txtBUCode 			= (Textbox)new Path(parent,"txtBUCodeAdd").getComponent();
	Textbox txtBUDesc 			= (Textbox)new Path(parent,"txtBUDescAdd").getComponent();
	Listbox lstAddRequest = (Listbox) new Path(parent,"lstAddRequest").getComponent();
	
	txtGbuId.setText(GbuId);
	txtGbuCode.setText(GbuCode);
	txtGbuDesc.setText(GbuDesc);
	txtBUId.setText("");
	txtBUCode.setText("");		
	txtBUDesc.setText("");
	
	RequestListResultPrmModel param = new RequestListResultPrmModel();
	
	param.setGbuId("-1");
	param.setBuId("-1");
	param.setUserId(parUserId);
	param.setResponsibilityId(txtResponsibilityId.getText());
	
	RequestImplement list = new RequestImplement();		
	
	lstAddRequest.setCheckmark(false);
	lstAddRequest.setMultiple(false);
	
	List<RequestListResultModel> result = list.getRequestListResult(param);
	lstAddRequest.setModel(new ListModelList<RequestListResultModel>(result));
	
	lstAddRequest.setCheckmark(true);
	lstAddRequest.setMultiple(true);
	
	winLovGBU.detach();
		}
	
	}
	/**
	 * Closes the popup without changing any field in the add-request window.
	 */
	@Listen("onClick=#btnLovCloseGBU")
	public void CloseWinLovGBU(){
		winLovGBU.detach();
	}
	
}
