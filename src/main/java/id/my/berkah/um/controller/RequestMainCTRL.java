/*
 * Runs the request screen. When the request list is created, it looks up the user's NIK and the
 * two supervisor values through umsURLReader. It then either locks the toolbar or loads the user's
 * request headers. Toolbar and list events reload the list, open the find window, or open the one
 * shared winAddRequest window. That window opens either blank for a new request or filled from the
 * selected header. Because add and edit reuse the same window, found by absolute path, each
 * handler sets every field and button state it relies on before calling doModal. The user and
 * responsibility values come from the ParameterGlobal array read once when the composer is built.
 */
package id.my.berkah.um.controller;

import id.my.berkah.um.implement.RequestImplement;
import id.my.berkah.um.model.RequestListEntryModel;
import id.my.berkah.um.model.RequestListEntryPrmModel;
import id.my.berkah.um.model.RequestViewAddDtlModel;
import id.my.berkah.um.model.RequestViewAddDtlPrmModel;
import id.my.berkah.um.model.RequestViewModel;
import id.my.berkah.um.model.RequestViewPrmModel;
import id.my.berkah.util.ParameterGlobal;

import java.math.BigInteger;
import java.util.List;
import java.util.Set;

import org.zkoss.zk.ui.Component;
import org.zkoss.zk.ui.Path;
import org.zkoss.zk.ui.select.SelectorComposer;
import org.zkoss.zk.ui.select.annotation.Listen;
import org.zkoss.zk.ui.select.annotation.Wire;
import org.zkoss.zk.ui.util.Clients;
import org.zkoss.zul.Button;
import org.zkoss.zul.ListModelList;
import org.zkoss.zul.Listbox;
import org.zkoss.zul.Messagebox;
import org.zkoss.zul.Paging;
import org.zkoss.zul.Radio;
import org.zkoss.zul.Textbox;
import org.zkoss.zul.Toolbarbutton;
import org.zkoss.zul.Window;
import org.zkoss.zul.ext.Selectable;

public class RequestMainCTRL extends SelectorComposer<Component>{
	/**
	 * Read once per composer instance; the field initializers below index it at construction, so
	 * it must hold at least four entries, and entry 1 must be non-null because toUpperCase is
	 * called on it.
	 */
	private final String[] global = ParameterGlobal.getParameterGlobal();

	/**
	 * Must be an integer string, because RequestView passes it to new BigInteger, which throws
	 * NumberFormatException otherwise.
	 */
	public String parUserId = global[0];
	public String parUserName = global[1].toUpperCase();
	public String parResponId = global[2];
	/**
	 * parResponId at index 2 must also parse as a BigInteger, for the level lookup in
	 * ShowWinAddRequest.
	 */
	public String parResponName = global[3];
	
	/**
	 * One modal window shared by the new, edit and double-click handlers, so its state carries
	 * over between openings unless a handler resets it.
	 */
	@Wire
	Window winAddRequest;
	
	@Wire
	Window winLovResponsibility;
	
	@Wire
	Window winFind;
	
	@Wire
	Paging requestPaging;
	
	@Wire
	Listbox lstRequest;
	
	private String[] par;
	
	//for load list request all callOn App
	 @Listen("onCreate=#lstRequest")				//ON CREATE FOR GRID LIST REQUEST
	 public void RequestView() throws Exception{
		// Turns the numeric user id into a NIK, then calls the URL reader twice with the same NIK,
		// once for "Email" and once for "Login".
		RequestImplement proc = new RequestImplement();
		String Nik = proc.getNIK(new BigInteger(parUserId));
		umsURLReader url = new umsURLReader();
		String EmailAtasan =  url.getURLResult(Nik, "Email");
		String NamaAtasan  =  url.getURLResult(Nik, "Login");
		
		
		// The literal string "EMPTY" from the email lookup disables all four toolbar buttons and
		// skips loading the list, so the user can neither add, edit, refresh nor find. EmailAtasan
		// must be non-null here or equals throws.
		if (EmailAtasan.equals("EMPTY")){
			// The buttons are resolved by absolute path, so this works only while winRequest sits
			// directly under winUserAssigned with these ids.
			Path parent = new Path("/winUserAssigned/winRequest");
			Toolbarbutton tbNew  = (Toolbarbutton) new Path(parent,"tbNew").getComponent();
			Toolbarbutton tbEdit  = (Toolbarbutton) new Path(parent,"tbEdit").getComponent();
			Toolbarbutton tbRefresh     = (Toolbarbutton) new Path(parent,"tbRefresh").getComponent();
			Toolbarbutton tbFind     = (Toolbarbutton) new Path(parent,"tbFind").getComponent();
			tbEdit.setDisabled(true);
			tbNew.setDisabled(true);
			tbRefresh.setDisabled(true);
			tbFind.setDisabled(true);
			Clients.showNotification(" Maaf request tidak dapat dilanjutkan, \n dikarenakan setting atasan di aplikasi IDM tidak ada. \n Silahkan menghubungi PIC apliaksi IDM ");
		} else {
			Path parent = new Path("/winUserAssigned/winRequest");
			Toolbarbutton tbNew  = (Toolbarbutton) new Path(parent,"tbNew").getComponent();
			Toolbarbutton tbEdit  = (Toolbarbutton) new Path(parent,"tbEdit").getComponent();
			Toolbarbutton tbRefresh     = (Toolbarbutton) new Path(parent,"tbRefresh").getComponent();
			Toolbarbutton tbFind     = (Toolbarbutton) new Path(parent,"tbFind").getComponent();	
			// All four buttons are enabled explicitly in this branch, mirroring the disabled
			// branch.
			tbEdit.setDisabled(false);
			tbNew.setDisabled(false);
			tbRefresh.setDisabled(false);
			tbFind.setDisabled(false);
			RequestViewPrmModel param = new RequestViewPrmModel();
		
			param.setUserId(parUserId);
			// RefreshRequestView sends the same user id and "-1" header id, so both calls ask for
			// the same list.
			param.setRequestHdrId("-1");	//Null
		
			RequestImplement list = new RequestImplement();
			List<RequestViewModel> result = list.getRequestView(param);
			// The model wraps the result list; both edit handlers later cast it to Selectable to
			// read the selection, so lstRequest must keep a Selectable model.
			lstRequest.setModel(new ListModelList(result));
			int rows = result.size();
			// Paging visibility follows the row count: with 7 rows 7 < 10 and paging is shown;
			// with 12 rows it is hidden.
			if (rows <10){
				requestPaging.setVisible(true);
			}else{
				requestPaging.setVisible(false);
			}
		}
	}
	 
	//for refresh list request all callOn App
	 @Listen("onClick=#tbRefresh")				//ON CLICK FOR BOTTOM REFRES
	 public void RefreshRequestView(){
		 // Reloads the list without the NIK or email check and without changing paging visibility;
		 // the new model replaces the old one, so any selection is lost.
		 RequestViewPrmModel param = new RequestViewPrmModel();
		 param.setUserId(parUserId);
		 param.setRequestHdrId("-1");	//Null
		 
		 RequestImplement list = new RequestImplement();
		 List<RequestViewModel> result = list.getRequestView(param);
		 lstRequest.setModel(new ListModelList(result));
	 }
	 
	 @Listen("onClick=#tbEdit")					//FOR BUTTON EDIT ON CLICK
	 public void ShowWinEditRequest(){
		// Every form control of the shared window is looked up by id under this path, and each
		// cast requires the id to name a component of that exact type.
		Path parent = new Path("/winUserAssigned/winRequest/winAddRequest");

		Textbox txtUserName  = (Textbox) new Path(parent,"txtUserNameAdd").getComponent();
		Textbox txtRequestHdrId  = (Textbox) new Path(parent,"txtRequestHdrIdAdd").getComponent();
		Radio rbNew  = (Radio) new Path(parent,"rbNew").getComponent();
		Radio rbReplace  = (Radio) new Path(parent,"rbReplace").getComponent();
		Radio rbAll  = (Radio) new Path(parent,"rbSelectAll").getComponent();
		Radio rbChoose  = (Radio) new Path(parent,"rbChooseBU").getComponent();
		Textbox txtResponsibilityId  = (Textbox) new Path(parent,"txtResponsibilityIdAdd").getComponent();
		Textbox txtResponsibilityName  = (Textbox) new Path(parent,"txtResponsibilityNameAdd").getComponent();
		Textbox txtGBUId  = (Textbox) new Path(parent,"txtGBUIdAdd").getComponent();
		Textbox txtGBUCode  = (Textbox) new Path(parent,"txtGBUCodeAdd").getComponent();
		Textbox txtGBUDesc  = (Textbox) new Path(parent,"txtGBUDescAdd").getComponent();
		Textbox txtBUId  = (Textbox) new Path(parent,"txtBUIdAdd").getComponent();
		Textbox txtBUCode  = (Textbox) new Path(parent,"txtBUCodeAdd").getComponent();
		Textbox txtBUDesc  = (Textbox) new Path(parent,"txtBUDescAdd").getComponent();
		Textbox txtLevel  = (Textbox) new Path(parent,"txtLevelIdAdd").getComponent();
		Textbox txtRequestNo  = (Textbox) new Path(parent,"txtRequestNoAdd").getComponent();
		Textbox txtRequestDate  = (Textbox) new Path(parent,"txtRequestDateAdd").getComponent();
		Textbox txtStatus  = (Textbox) new Path(parent,"txtStatus").getComponent();
		Textbox txtStatusId  = (Textbox) new Path(parent,"txtStatusId").getComponent();
		Listbox lstAddRequest   = (Listbox) new Path(parent,"lstAddRequest").getComponent();
		Button btnSave = (Button) new Path(parent,"btnSaveAdd").getComponent();
		Button btnApply = (Button) new Path(parent,"btnApplyAdd").getComponent();
		Button btnSTRC = (Button) new Path(parent,"btnSTRCAdd").getComponent();
		Button btnLovRsp = (Button) new Path(parent,"btnLovRspAdd").getComponent();
		Button btnLovGBU = (Button) new Path(parent,"btnLovGBUAdd").getComponent();
		Button btnLovBU = (Button) new Path(parent,"btnLovBUAdd").getComponent();
		Button btnLovBUx = (Button) new Path(parent,"btnLovBUAddx").getComponent();
		Button btnExecBU = (Button) new Path(parent,"btnExecBU").getComponent();
	
		// Only the first element the iterator returns is loaded, even if the set holds several
		// rows.
		Set<RequestViewModel> selection = (Set<RequestViewModel>)((Selectable)lstRequest.getModel()).getSelection();
		if (selection != null && !selection.isEmpty()) {
			RequestViewModel selected = selection.iterator().next();
	
			// The user name shown is the logged-in user from ParameterGlobal, not a value taken
			// from the selected row.
			txtUserName.setText(parUserName);
			txtResponsibilityId.setText(selected.getResponsibilityId());
			txtResponsibilityName.setText(selected.getResponsibilityName());
			txtGBUId.setText(selected.getGbuId());
			txtGBUCode.setText(selected.getGbuCode());
			txtGBUDesc.setText(selected.getGbuDesc());
			txtBUId.setText(selected.getBuId());
			txtBUCode.setText(selected.getBuCode());
			txtBUDesc.setText(selected.getBuDesc());
			txtLevel.setText(selected.getLevelId());
			txtRequestNo.setText(selected.getRequestNo());
			txtRequestDate.setText(selected.getRequestDate());
			txtStatus.setText(selected.getStatusDesc());
			txtStatusId.setText(selected.getStatusId());
			txtRequestHdrId.setText(selected.getRequestHdrId());
			rbNew.setDisabled(false);
			rbReplace.setDisabled(false);
			// Only the exact string "New" selects rbNew; any other value, including another letter
			// case, selects rbReplace, and a null mode would throw here.
			if (selected.getReqMode().equals("New")){
				rbNew.setSelected(true);
			}else {
				rbReplace.setSelected(true);
			}
		
			//Detail
			RequestViewAddDtlPrmModel param = new RequestViewAddDtlPrmModel();
			// The detail rows shown are those stored for the selected header id.
			param.setRequestHdrId(selected.getRequestHdrId());
			
			// Checkmarks and multiple selection are switched off so the detail list is shown as a
			// plain single-select list while editing.
			lstAddRequest.setCheckmark(false);
			lstAddRequest.setMultiple(false);
			
			
			RequestImplement list = new RequestImplement();
			List<RequestViewAddDtlModel> result = list.getRequestViewAddDtl(param);
			lstAddRequest.setModel(new ListModelList(result));	
		
			// All buttons are enabled first so a window last opened for a locked request does not
			// stay locked; the status check below then disables them again when needed.
			btnSave.setDisabled(false);
			btnApply.setDisabled(false);
			btnSTRC.setDisabled(false);
			btnLovRsp.setDisabled(false);
			btnLovGBU.setDisabled(false);
			btnLovBU.setDisabled(false);
			btnExecBU.setDisabled(false);
			btnLovBUx.setDisabled(false);
					
			// Status id "1" leaves everything editable; any other value, for example "2", disables
			// all eight buttons and both radios, so the request is only viewed.
			if (!txtStatusId.getText().equals("1")){
				btnSave.setDisabled(true);
				btnApply.setDisabled(true);
				btnSTRC.setDisabled(true);
				btnLovRsp.setDisabled(true);
				btnLovGBU.setDisabled(true);
				btnLovBU.setDisabled(true);
				btnExecBU.setDisabled(true);
				btnLovBUx.setDisabled(true);
				rbNew.setDisabled(true);
				rbReplace.setDisabled(true);
			}

			winAddRequest.setTitle("Edit Request BU");
			winAddRequest.setVisible(true);
			// The title set just before doModal is the only visible difference between the edit
			// and add openings of the same window.
			winAddRequest.doModal();
		}else{
			// With no row selected, an information box is shown and the edit window is not opened.
			Messagebox.show("Tidak ada data yang dipilih !", "AZEC-System Confirmation",
					Messagebox.OK, Messagebox.INFORMATION);
		}
	}
	 
	 @Listen("onClick=#tbNew")					//FOR BUTTON NEW REQUEST ON CLICK 
	 public void ShowWinAddRequest(){
		// Prepares the shared window for a new request: clears the header fields, takes
		// responsibility from the global parameters and loads an entry list rather than saved
		// detail rows.
		Path parent = new Path("/winUserAssigned/winRequest/winAddRequest");
	
		Textbox txtUserName  = (Textbox) new Path(parent,"txtUserNameAdd").getComponent();
		Radio rbNew  = (Radio) new Path(parent,"rbNew").getComponent();
		Radio rbReplace  = (Radio) new Path(parent,"rbReplace").getComponent();
		Radio rbAll  = (Radio) new Path(parent,"rbSelectAll").getComponent();
		Radio rbChoose  = (Radio) new Path(parent,"rbChooseBU").getComponent();
		Textbox txtResponsibilityId  = (Textbox) new Path(parent,"txtResponsibilityIdAdd").getComponent();
		Textbox txtResponsibilityName  = (Textbox) new Path(parent,"txtResponsibilityNameAdd").getComponent();
		Textbox txtGBUId  = (Textbox) new Path(parent,"txtGBUIdAdd").getComponent();
		Textbox txtGBUCode  = (Textbox) new Path(parent,"txtGBUCodeAdd").getComponent();
		Textbox txtGBUDesc  = (Textbox) new Path(parent,"txtGBUDescAdd").getComponent();
		Textbox txtBUId  = (Textbox) new Path(parent,"txtBUIdAdd").getComponent();
		Textbox txtBUCode  = (Textbox) new Path(parent,"txtBUCodeAdd").getComponent();
		Textbox txtBUDesc  = (Textbox) new Path(parent,"txtBUDescAdd").getComponent();
		Textbox txtLevel  = (Textbox) new Path(parent,"txtLevelIdAdd").getComponent();
		Textbox txtRequestNo  = (Textbox) new Path(parent,"txtRequestNoAdd").getComponent();
		Textbox txtRequestDate  = (Textbox) new Path(parent,"txtRequestDateAdd").getComponent();
		Textbox txtStatus  = (Textbox) new Path(parent,"txtStatus").getComponent();
		Listbox lstAddRequest   = (Listbox) new Path(parent,"lstAddRequest").getComponent();
		Button btnSave = (Button) new Path(parent,"btnSaveAdd").getComponent();
		Button btnApply = (Button) new Path(parent,"btnApplyAdd").getComponent();
		Button btnSTRC = (Button) new Path(parent,"btnSTRCAdd").getComponent();
		Button btnLovRsp = (Button) new Path(parent,"btnLovRspAdd").getComponent();
		Button btnLovGBU = (Button) new Path(parent,"btnLovGBUAdd").getComponent();
		Button btnLovBU = (Button) new Path(parent,"btnLovBUAdd").getComponent();
		Button btnLovBUx = (Button) new Path(parent,"btnLovBUAddx").getComponent();
		Button btnExecBU = (Button) new Path(parent,"btnExecBU").getComponent();

		txtUserName.setText(parUserName);
		rbNew.setChecked(true);
		txtResponsibilityId.setText(parResponId);
		txtResponsibilityName.setText(parResponName);
		// The fields are blanked because the window may still hold values from an earlier edit.
		txtGBUId.setText("");
		txtGBUCode.setText("");
		txtGBUDesc.setText("");
		txtBUId.setText("");
		txtBUCode.setText("");
		txtBUDesc.setText("");
		txtLevel.setText("");
		txtRequestNo.setText("");
		txtRequestDate.setText("");
		txtStatus.setText("");
		RequestImplement fnc = new RequestImplement();
		// The level id comes from the current responsibility and overwrites the blank set just
		// above.
		String LevelId = fnc.getLevelId(new BigInteger(parResponId));
		txtLevel.setText(LevelId);
		
	    RequestListEntryPrmModel param = new RequestListEntryPrmModel();
	    // The group BU and BU ids are both sent as "-1" with the user and responsibility ids to
	    // build the initial entry list.
	    param.setGroupBuId("-1");
	    param.setBuId("-1");
	    param.setUserId(parUserId);
	    param.setResponsibilityId(parResponId);
	    
	  
	    RequestImplement list = new RequestImplement();
	    List<RequestListEntryModel> result = list.getRequestListEntry(param);
	    lstAddRequest.setModel(new ListModelList(result));
	    
	    rbNew.setDisabled(false);
		rbReplace.setDisabled(false);
		// Save, Apply and STRC start disabled for a new request, while the responsibility, BU
		// lookup and execute buttons are enabled.
		btnSave.setDisabled(true);
		btnApply.setDisabled(true);
		btnSTRC.setDisabled(true);
		btnLovRsp.setDisabled(false);
		btnLovGBU.setDisabled(false);
		btnLovBU.setDisabled(false);
		btnExecBU.setDisabled(false);
		btnLovBUx.setDisabled(false);
			   
		winAddRequest.setTitle("Add Request BU");
		winAddRequest.setVisible(true);
		winAddRequest.doModal();	
		 
	 }
	 
	 @Listen("onClick=#tbFind")					//FIND LIST REQUEST ON CLICK PARAMETER
	 public void findRequest(){
		 // Only opens the find window modally; the request list is not reloaded here.
		 winFind.setVisible(true);
		 winFind.doModal();
	 }
	 
	@Listen("onDoubleClick=#lstRequest")		//DOUBLE CLICK FOR REQUEST HEADER DETAIL
	public void EditRequestDC() {
		try {
			Path parent = new Path("/winUserAssigned/winRequest/winAddRequest");

			Textbox txtUserName  = (Textbox) new Path(parent,"txtUserNameAdd").getComponent();
			Textbox txtRequestHdrId  = (Textbox) new Path(parent,"txtRequestHdrIdAdd").getComponent();
			Radio rbNew  = (Radio) new Path(parent,"rbNew").getComponent();
			Radio rbReplace  = (Radio) new Path(parent,"rbReplace").getComponent();
			Textbox txtResponsibilityId  = (Textbox) new Path(parent,"txtResponsibilityIdAdd").getComponent();
			Textbox txtResponsibilityName  = (Textbox) new Path(parent,"txtResponsibilityNameAdd").getComponent();
			Textbox txtGBUId  = (Textbox) new Path(parent,"txtGBUIdAdd").getComponent();
			Textbox txtGBUCode  = (Textbox) new Path(parent,"txtGBUCodeAdd").getComponent();
			Textbox txtGBUDesc  = (Textbox) new Path(parent,"txtGBUDescAdd").getComponent();
			Textbox txtBUId  = (Textbox) new Path(parent,"txtBUIdAdd").getComponent();
			Textbox txtBUCode  = (Textbox) new Path(parent,"txtBUCodeAdd").getComponent();
			Textbox txtBUDesc  = (Textbox) new Path(parent,"txtBUDescAdd").getComponent();
			Textbox txtLevel  = (Textbox) new Path(parent,"txtLevelIdAdd").getComponent();
			Textbox txtRequestNo  = (Textbox) new Path(parent,"txtRequestNoAdd").getComponent();
			Textbox txtRequestDate  = (Textbox) new Path(parent,"txtRequestDateAdd").getComponent();
			Textbox txtStatus  = (Textbox) new Path(parent,"txtStatus").getComponent();
			Textbox txtStatusId  = (Textbox) new Path(parent,"txtStatusId").getComponent();
			Listbox lstAddRequest   = (Listbox) new Path(parent,"lstAddRequest").getComponent();
			Button btnSave = (Button) new Path(parent,"btnSaveAdd").getComponent();
			Button btnApply = (Button) new Path(parent,"btnApplyAdd").getComponent();
			Button btnSTRC = (Button) new Path(parent,"btnSTRCAdd").getComponent();
			Button btnLovRsp = (Button) new Path(parent,"btnLovRspAdd").getComponent();
			Button btnLovGBU = (Button) new Path(parent,"btnLovGBUAdd").getComponent();
			Button btnLovBU = (Button) new Path(parent,"btnLovBUAdd").getComponent();
			Button btnLovBUx = (Button) new Path(parent,"btnLovBUAddx").getComponent();
			Button btnExecBU = (Button) new Path(parent,"btnExecBU").getComponent();

			// As in the edit handler, only the first selected element is used.
			Set<RequestViewModel> selection = (Set<RequestViewModel>)((Selectable)lstRequest.getModel()).getSelection();
			if (selection != null && !selection.isEmpty()) {
				RequestViewModel selected = selection.iterator().next();
				txtUserName.setText(parUserName);
				txtResponsibilityId.setText(selected.getResponsibilityId());
				txtResponsibilityName.setText(selected.getResponsibilityName());
				txtGBUId.setText(selected.getGbuId());
				txtGBUCode.setText(selected.getGbuCode());
				txtGBUDesc.setText(selected.getGbuDesc());
				txtBUId.setText(selected.getBuId());
				txtBUCode.setText(selected.getBuCode());
				txtBUDesc.setText(selected.getBuDesc());
				txtLevel.setText(selected.getLevelId());
				txtRequestNo.setText(selected.getRequestNo());
				txtRequestDate.setText(selected.getRequestDate());
				txtStatus.setText(selected.getStatusDesc());
				txtStatusId.setText(selected.getStatusId());
				
				txtRequestHdrId.setText(selected.getRequestHdrId());
				rbNew.setDisabled(false);
				rbReplace.setDisabled(false);
				if (selected.getReqMode().equals("New")){
					rbNew.setSelected(true);
				}else {
					rbReplace.setSelected(true);
				}
				
			//Detail
			RequestViewAddDtlPrmModel param = new RequestViewAddDtlPrmModel();
			param.setRequestHdrId(selected.getRequestHdrId());
			
			lstAddRequest.setCheckmark(false);
			lstAddRequest.setMultiple(false);
			
			RequestImplement list = new RequestImplement();
			List<RequestViewAddDtlModel> result = list.getRequestViewAddDtl(param);
			lstAddRequest.setModel(new ListModelList(result));	
			
			btnSave.setDisabled(false);
			btnApply.setDisabled(false);
			btnSTRC.setDisabled(false);
			btnLovRsp.setDisabled(false);
			btnLovGBU.setDisabled(false);
			btnLovBU.setDisabled(false);
			btnExecBU.setDisabled(false);
			btnLovBUx.setDisabled(false);
			
			// The same status rule applies: any status id other than "1" makes the opened request
			// view-only.
			if (!txtStatusId.getText().equals("1")){
				btnSave.setDisabled(true);
				btnApply.setDisabled(true);
				btnSTRC.setDisabled(true);
				btnLovRsp.setDisabled(true);
				btnLovGBU.setDisabled(true);
				btnLovBU.setDisabled(true);
				btnExecBU.setDisabled(true);
				btnLovBUx.setDisabled(true);
				rbNew.setDisabled(true);
				rbReplace.setDisabled(true);
			}
				

			winAddRequest.setTitle("Edit Request BU");
			winAddRequest.setVisible(true);
			winAddRequest.doModal();
			}else{
				Messagebox.show("Tidak ada data yang dipilih !", "AZEC-System Confirmation",
				Messagebox.OK, Messagebox.INFORMATION);
			}
	}catch (Exception ex) {
	}
	}//GRID DBClick	
}
