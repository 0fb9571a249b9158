/*
 * Drives a list-of-values picker for business units that fills fields of the add-request window
 * winAddRequest, found under winUserAssigned/winRequest. Opening the list loads it with the
 * keyword "-1". Pressing Enter in txtKeywordBU or clicking btnSearchBU reloads it with the typed
 * keyword. Each lookup sends the user id from ParameterGlobal plus the responsibility, group id
 * and request type read from the parent window. Choosing a row, by double click or by
 * btnLovSubmitBU, writes its id, code and description into the parent, reloads the parent's
 * lstAddRequest for that unit and closes the picker.
 */
package id.my.berkah.um.controller;

import id.my.berkah.um.implement.RequestImplement;
import id.my.berkah.um.model.LovBUModel;
import id.my.berkah.um.model.LovBUPrmModel;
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
import org.zkoss.zul.Radio;
import org.zkoss.zul.Textbox;
import org.zkoss.zul.Window;
import org.zkoss.zul.ext.Selectable;

public class LovBUCTRL extends SelectorComposer<Component>{
	@Wire
	Window winLovBU;
	@Wire
	Listbox lstLovBU;
	@Wire
	Textbox txtKeywordBU;
	
	/**
	 * The user id is taken from the first slot of the global parameters when the composer is
	 * built, and the same value is sent with every lookup below.
	 */
	private final String[] global = ParameterGlobal.getParameterGlobal();
	public String parUserId = global[0];
	
	/**
	 * Runs when the listbox itself is created, so the list is filled before anything is typed.
	 */
	@Listen("onCreate=#lstLovBU")
	public void LovBU(){
		Path pParent = new Path("/winUserAssigned/winRequest/winAddRequest");
		Textbox txtGbuId = (Textbox) new Path(pParent, "txtGBUIdAdd").getComponent();
		Textbox ResponsibilityId = (Textbox) new Path(pParent, "txtResponsibilityIdAdd").getComponent();
		Radio rbNew = (Radio) new Path(pParent, "rbNew").getComponent();
		Radio rbReplace = (Radio) new Path(pParent, "rbReplace").getComponent();
		LovBUPrmModel param = new LovBUPrmModel ();
		param.setUserId(parUserId);
		param.setResponsibilityId(ResponsibilityId.getText());
		param.setGbuId(txtGbuId.getText());
		// Only rbNew is tested. If it is not selected, whether or not rbReplace is, the type sent
		// is REPLACE.
		if(rbNew.isSelected()) {
			param.setReqType("NEW");
		}else{
			param.setReqType("REPLACE");
		}
		// The initial load sends "-1" as the keyword rather than the keyword box's text.
		param.setKeyword("-1");
		RequestImplement list = new RequestImplement();
		List<LovBUModel> result = list.getLovBU(param);
		lstLovBU.setModel(new ListModelList<LovBUModel>(result));
	}
	
	@Listen("onOK=#txtKeywordBU")
	public void SearchByKeywordBU (){

		Path pParent = new Path("/winUserAssigned/winRequest/winAddRequest");
		Textbox ResponsibilityId = (Textbox) new Path(pParent, "txtResponsibilityIdAdd").getComponent();
		Textbox txtGbuId = (Textbox) new Path(pParent, "txtGBUIdAdd").getComponent();
		Radio rbNew = (Radio) new Path(pParent, "rbNew").getComponent();
		Radio rbReplace = (Radio) new Path(pParent, "rbReplace").getComponent();
		
		LovBUPrmModel param = new LovBUPrmModel ();
		param.setUserId(parUserId);
		param.setGbuId(txtGbuId.getText());
		param.setResponsibilityId(ResponsibilityId.getText());
		if(rbNew.isSelected()){            param.setReqType("NEW");         }else{            
			param.setReqType("REPLACE");        
		}
		// Same query as the initial load, except that the keyword is whatever is typed, empty text
		// included.
		param.setKeyword(txtKeywordBU.getText());

		RequestImplement list = new RequestImplement();
		List<LovBUModel> result = list.getLovBU(param);
		lstLovBU.setModel(new ListModelList<LovBUModel>(result));

	}
	
	/**
	 * Sends the same parameters as the Enter handler, so the button and Enter give the same list.
	 */
	@Listen("onClick=#btnSearchBU")
	public void SearchByButtonBU(){
		Path pParent = new Path("/winUserAssigned/winRequest/winAddRequest");
		Textbox ResponsibilityId = (Textbox) new Path(pParent, "txtResponsibilityIdAdd").getComponent();
		Textbox txtGbuId = (Textbox) new Path(pParent, "txtGBUIdAdd").getComponent();
		Radio rbNew = (Radio) new Path(pParent, "rbNew").getComponent();
		Radio rbReplace = (Radio) new Path(pParent, "rbReplace").getComponent();
		
		LovBUPrmModel param = new LovBUPrmModel ();
		param.setUserId(parUserId);
		param.setResponsibilityId(ResponsibilityId.getText());
		if(rbNew.isSelected()) {
			param.setReqType("NEW");
		}else{
			param.setReqType("REPLACE");
		}
		param.setGbuId(txtGbuId.getText());
		param.setKeyword(txtKeywordBU.getText());
		RequestImplement list = new RequestImplement();
		List<LovBUModel> result = list.getLovBU(param);
		lstLovBU.setModel(new ListModelList<LovBUModel>(result));
	}
	
	@Listen("onDoubleClick=#lstLovBU")
	public void ChooseLovBUDC() {
		
		LovBUModel selected;
		String BuId, BuCode, BuDesc;
		
		// The cast relies on the model set by LovBU, a ListModelList, which implements Selectable.
		// A double click with nothing selected does nothing and leaves the picker open.
		Set<LovBUModel> selection = ((Selectable<LovBUModel>) lstLovBU.getModel()).getSelection();
		
		if (selection != null && !selection.isEmpty()) {
			
			// Only the first element of the selection set is used.
			selected = selection.iterator().next();
			BuId = selected.getBuId();
			BuCode = selected.getBuCode();
			BuDesc = selected.getBuDesc();
			
			Path h = new Path("/winUserAssigned/winRequest/winAddRequest");
			Textbox txtResponsibilityId = (Textbox) new Path(h, "txtResponsibilityIdAdd").getComponent();
			Textbox txtBuId = (Textbox) new Path(h, "txtBUIdAdd").getComponent();
			Textbox txtBuCode = (Textbox) new Path(h, "txtBUCodeAdd").getComponent();
			Textbox txtBuDesc = (Textbox) new Path(h, "txtBUDescAdd").getComponent();
			Listbox lstAddRequest = (Listbox) new Path(h, "lstAddRequest").getComponent();

			txtBuId.setText(BuId);
			txtBuCode.setText(BuCode);
			txtBuDesc.setText(BuDesc);
			
			RequestListResultPrmModel param = new RequestListResultPrmModel();
			// The parent list is reloaded for the chosen unit, with "-1" sent as the group id and
			// the responsibility id taken from the parent window.
			param.setGbuId("-1");
			param.setBuId(BuId);
			param.setUserId(parUserId);
			param.setResponsibilityId(txtResponsibilityId.getText());
			RequestImplement list = new RequestImplement();

			// The parent listbox is switched to single selection without checkmarks while its
			// model is replaced, then switched back. It therefore always ends multi-select with
			// checkmarks, whatever its earlier state.
			lstAddRequest.setCheckmark(false);
			lstAddRequest.setMultiple(false);
			List<RequestListResultModel> result = list.getRequestListResult(param);
			lstAddRequest.setModel(new ListModelList<RequestListResultModel>(result));
			lstAddRequest.setCheckmark(true);
			lstAddRequest.setMultiple(true);
			// The picker is detached only after the parent has been filled and reloaded.
			winLovBU.detach();
		}
	}
	
	/**
	 * Follows the same steps as the double-click handler. A click with no selection changes
	 * nothing and leaves the picker open.
	 */
	@Listen("onClick=#btnLovSubmitBU")
	public void SubmitBU(){
		LovBUModel selected;
		String BuId, BuCode, BuDesc;
		
		Set<LovBUModel> selection = ((Selectable<LovBUModel>) lstLovBU.getModel())
				.getSelection();

		if (selection != null && !selection.isEmpty()) {
			selected = selection.iterator().next();
			BuId = selected.getBuId();
			BuCode = selected.getBuCode();
			BuDesc = selected.getBuDesc();
			
			Path h = new Path("/winUserAssigned/winRequest/winAddRequest");
			Textbox txtResponsibilityId = (Textbox) new Path(h, "txtResponsibilityIdAdd").getComponent();
			Textbox txtBuId = (Textbox) new Path(h, "txtBUIdAdd").getComponent();
			Textbox txtBuCode = (Textbox) new Path(h, "txtBUCodeAdd").getComponent();
			Textbox txtBuDesc = (Textbox) new Path(h, "txtBUDescAdd").getComponent();
			Listbox lstAddRequest = (Listbox) new Path(h, "lstAddRequest").getComponent();

			txtBuId.setText(BuId);
			txtBuCode.setText(BuCode);
			txtBuDesc.setText(BuDesc);
			
			RequestListResultPrmModel param = new RequestListResultPrmModel();
			param.setGbuId("-1");
			param.setBuId(BuId);
			param.setUserId(parUserId);
			param.setResponsibilityId(txtResponsibilityId.getText());
			RequestImplement list = new RequestImplement();

			lstAddRequest.setCheckmark(false);
			lstAddRequest.setMultiple(false);
			List<RequestListResultModel> result = list.getRequestListResult(param);
			lstAddRequest.setModel(new ListModelList<RequestListResultModel>(result));
			lstAddRequest.setCheckmark(true);
			lstAddRequest.setMultiple(true);
			winLovBU.detach();
			
		}
	}
	
	@Listen("onClick=#btnLovCloseBU")
	public void CloseWinLovBU(){
		// Closes the picker without touching the parent window.
		winLovBU.detach();
	}

	
}
