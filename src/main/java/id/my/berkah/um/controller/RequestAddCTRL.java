/*
 * Drives the add and edit window for BU access requests, finding every field, list and button by
 * absolute component path under /winUserAssigned/winRequest/winAddRequest rather than through
 * wiring. The user fills responsibility, level and group BU through modal lookup windows, then
 * Execute loads candidate rows. Save writes a header and its detail rows and reloads both from the
 * service. Stock TRC and Apply then work on the saved request, and Apply also sends the approval
 * mail. The enabled state of the Save, Apply and Stock TRC buttons enforces that order, and a
 * separate find window filters the main request list.
 */
package id.my.berkah.um.controller;

import id.my.berkah.um.implement.RequestImplement;
import id.my.berkah.um.model.FindRequestPrmModel;
import id.my.berkah.um.model.GetNIKPrmModel;
import id.my.berkah.um.model.RequestAddPrmReplace;
import id.my.berkah.um.model.RequestClearModel;
import id.my.berkah.um.model.RequestInsertDtlModel;
import id.my.berkah.um.model.RequestInsertDtlModelAll;
import id.my.berkah.um.model.RequestInsertHdrModel;
import id.my.berkah.um.model.RequestInsertHdrPrmModel;
import id.my.berkah.um.model.RequestListResultModel;
import id.my.berkah.um.model.RequestListResultPrmModel;
import id.my.berkah.um.model.RequestStockTrcModel;
import id.my.berkah.um.model.RequestStockTrcPrmModel;
import id.my.berkah.um.model.RequestUpdateStatusPrmModel;
import id.my.berkah.um.model.RequestViewAddDtlModel;
import id.my.berkah.um.model.RequestViewAddDtlPrmModel;
import id.my.berkah.um.model.RequestViewAddHdrModel;
import id.my.berkah.um.model.RequestViewAddHdrPrmModel;
import id.my.berkah.um.model.RequestViewModel;
import id.my.berkah.um.model.RequestViewPrmModel;
import id.my.berkah.um.model.sendMailModel;
import id.my.berkah.util.ParameterGlobal;

import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.zkoss.zk.ui.Component;
import org.zkoss.zk.ui.Executions;
import org.zkoss.zk.ui.Path;
import org.zkoss.zk.ui.event.Event;
import org.zkoss.zk.ui.event.EventListener;
import org.zkoss.zk.ui.select.SelectorComposer;
import org.zkoss.zk.ui.select.annotation.Listen;
import org.zkoss.zk.ui.select.annotation.Wire;
import org.zkoss.zk.ui.util.Clients;
import org.zkoss.zul.Button;
import org.zkoss.zul.Combobox;
import org.zkoss.zul.Datebox;
import org.zkoss.zul.ListModelList;
import org.zkoss.zul.Listbox;
import org.zkoss.zul.Listcell;
import org.zkoss.zul.Listitem;
import org.zkoss.zul.Messagebox;
import org.zkoss.zul.Radio;
import org.zkoss.zul.Textbox;
import org.zkoss.zul.Window;
import org.zkoss.zul.ext.Selectable;

public class RequestAddCTRL extends SelectorComposer<Component> {

	/**
	 * Read once when the composer is constructed. Index 0 becomes the user id sent with every
	 * service call, and index 2 is the responsibility that refreshing uses as its default.
	 */
	private final String[] global = ParameterGlobal
			.getParameterGlobal();

	String parUserId = global[0];
	String parUserName = global[1].toUpperCase();
	String parResponId = global[2];
	
	/**
	 * ZK wires these by matching component ids to field names. The three lookup windows only serve
	 * as parents for the modal windows created below.
	 */
	@Wire
	Window winAddRequest, winLovResponsibility, winLovGBU, winLovBU, winAddRequestTRC;
	@Wire
	Textbox txtLevelIdAdd;
	
	Object ob;

	@Listen("onOpen = #winAddRequest")
	public void tes() {

		Messagebox.show("huhui");
	}

	
	//DISABLE BUTTON 
	@Listen("onCreate = #winAddRequest")
	public void ShowWinAdd() {
		
		// Save starts disabled only when the title equals "Edit Request BU" exactly and
		// case-sensitively; any other title leaves it enabled.
		String Title = winAddRequest.getTitle();
		
		// The absolute path only resolves while the windows keep this ID-space nesting. A renamed
		// or moved window makes getComponent yield nothing, and the cast call that follows then
		// fails.
		Path parent = new Path("/winUserAssigned/winRequest/winAddRequest");
		Button btnSave = (Button) new Path(parent, "btnSaveAdd").getComponent();
		if(Title.equals("Edit Request BU")){			
			btnSave.setDisabled(true);
		}else{
			btnSave.setDisabled(false);
		}
		
	}
	
	
	@Listen("onClick = #btnLovRspAdd")
	public void ShowWinLovResponsibility() {

		// createComponents builds the page with no parent. Attaching it under a wired window
		// places it in that window's ID space, and doModal then blocks the rest of the page until
		// it closes.
		Window w = (Window) Executions.createComponents(
				"/um/lov/request_lov_responsibility.zul", null, null);
		w.setParent(winLovResponsibility);
		w.doModal();
	}

	@Listen("onClick = #btnLovGBUAdd")
	public void ShowWinLovGBU() {

		Window w = (Window) Executions.createComponents(
				"/um/lov/request_lov_gbu.zul", null, null);
		w.setParent(winLovGBU);
		w.doModal();
	}

	@Listen("onClick = #btnLovBUAdd")
	public void ShowWinLovBU() {

		Window w = (Window) Executions.createComponents(
				"/um/lov/request_lov_bu.zul", null, null);
		w.setParent(winLovBU);
		w.doModal();
	}
	
	@Listen("onClick = #btnLovBUAddx")
	public void DeleteLovBU() {
		// Clearing all three BU fields makes the next Execute send an empty BU id, which the
		// validation in RequestListResultAll allows.
		Path parent = new Path("/winUserAssigned/winRequest/winAddRequest");
		Textbox buId = (Textbox) new Path(parent, "txtBUIdAdd").getComponent();
		Textbox buCode = (Textbox) new Path(parent, "txtBUCodeAdd").getComponent();
		Textbox buDesc = (Textbox) new Path(parent, "txtBUDescAdd").getComponent();
		
		buId.setText("");
		buCode.setText("");
		buDesc.setText("");
	}
	
	@Listen("onClick = #btnExecBU")
	public void execute() {
		
		RequestListResultAll();
	}

	/**
	 * Loads the candidate BU rows for the chosen responsibility and group BU. The New radio picks
	 * getRequestListResult and any other state picks getRequestListResultReplace. Responsibility,
	 * level and group BU must be filled, but BU may be blank. Only the Choose BU mode gets a
	 * checkbox list. Afterwards Save is enabled and Apply and Stock TRC are disabled, so a freshly
	 * loaded list has to be saved again before it can be applied.
	 */
	public void RequestListResultAll() {

		Path parent = new Path("/winUserAssigned/winRequest/winAddRequest");
		Textbox ResponsibilityId = (Textbox) new Path(parent, "txtResponsibilityIdAdd").getComponent();
		Textbox LevelId = (Textbox) new Path(parent, "txtLevelIdAdd").getComponent();
		Textbox GBU = (Textbox) new Path(parent, "txtGBUIdAdd").getComponent();
		Textbox BU = (Textbox) new Path(parent, "txtBUIdAdd").getComponent();
		
		Listbox lstAddRequest = (Listbox) new Path(parent, "lstAddRequest").getComponent();
		
		Button btnSave = (Button) new Path(parent, "btnSaveAdd").getComponent();
		Button btnApply = (Button) new Path(parent, "btnApplyAdd").getComponent();
		Button btnSTRC = (Button) new Path(parent, "btnSTRCAdd").getComponent();
		
		Radio rbAll = (Radio) new Path(parent, "rbSelectAll").getComponent();
		Radio rbChoose = (Radio) new Path(parent, "rbChooseBU").getComponent();
		
		Radio rbNew = (Radio) new Path(parent, "rbNew").getComponent();
		Radio rbReplace = (Radio) new Path(parent, "rbReplace").getComponent();
		
		// When fields are missing, only the first empty one is reported, in the order
		// responsibility, level, group BU. For example, with both responsibility and level empty,
		// only the responsibility message appears.
		if(!"".equals(ResponsibilityId.getText()) && !"".equals(LevelId.getText()) && !"".equals(GBU.getText())) {
			
			RequestListResultPrmModel param = new RequestListResultPrmModel(); 	
			param.setGbuId(GBU.getText());
			param.setBuId(BU.getText());
			param.setUserId(parUserId);
			param.setResponsibilityId(ResponsibilityId.getText());
			
			RequestImplement list = new RequestImplement();
									
			// Multi-select is switched off before the new model is installed. It is switched back
			// on only in Choose BU mode, so select-all mode shows a single-select list with no
			// checkboxes; OkRequestAll ignores selection anyway.
			lstAddRequest.setCheckmark(false);
			lstAddRequest.setMultiple(false); 
			
			
			if(rbNew.isSelected()){
				List<RequestListResultModel> result = list.getRequestListResult(param);
				lstAddRequest.setModel(new ListModelList(result));
				
			}else{
				List<RequestListResultModel> result = list.getRequestListResultReplace(param);
				lstAddRequest.setModel(new ListModelList(result));
			}
									
			if(rbChoose.isSelected()) {
				lstAddRequest.setCheckmark(true);
				lstAddRequest.setMultiple(true);
			}else {
				lstAddRequest.setCheckmark(false);
				lstAddRequest.setMultiple(false);
			}
									
			// A new candidate list invalidates any saved state on screen, which is why Apply and
			// Stock TRC are locked until Save runs again.
			btnSave.setDisabled(false);
			btnApply.setDisabled(true);
			btnSTRC.setDisabled(true);
			
		}else {
			if("".equals(ResponsibilityId.getText())) {
				Messagebox.show("Responsibility tidak boleh kosong !", "AZEC-System Confirmation", Messagebox.OK, Messagebox.INFORMATION);
			}else if("".equals(LevelId.getText())) {
				Messagebox.show("Level tidak boleh kosong !", "AZEC-System Confirmation", Messagebox.OK, Messagebox.INFORMATION);
			}else {
				Messagebox.show("Group BU tidak boleh kosong !", "AZEC-System Confirmation", Messagebox.OK, Messagebox.INFORMATION);
			}
		}
		
	}
	
	/**
	 * Empties the header text fields and reloads the candidate list in multi-select checkbox mode.
	 * It uses the global responsibility rather than the one in the form.
	 */
	public void refreshing(){

		Path parent = new Path("/winUserAssigned/winRequest/winAddRequest");
		Listbox lstAddRequest = (Listbox) new Path(parent, "lstAddRequest").getComponent();
		Textbox txtResponsibilityIdAdd = (Textbox) new Path(parent, "txtResponsibilityIdAdd").getComponent();
		Textbox txtResponsibilityNameAdd = (Textbox) new Path(parent, "txtResponsibilityNameAdd").getComponent();
		Textbox txtGBUCode = (Textbox) new Path(parent, "txtGBUCodeAdd").getComponent();
		Textbox txtGBUDesc = (Textbox) new Path(parent, "txtGBUDescAdd").getComponent();
		Textbox txtBUId = (Textbox) new Path(parent, "txtBUIdAdd").getComponent();
		Textbox txtBUCode = (Textbox) new Path(parent, "txtBUCodeAdd").getComponent();
		Textbox txtBUDesc = (Textbox) new Path(parent, "txtBUDescAdd").getComponent();
		Textbox txtLevel = (Textbox) new Path(parent, "txtLevelIdAdd").getComponent();		
		Textbox txtStatus = (Textbox) new Path(parent, "txtStatus").getComponent();
		Textbox txtRequestNo = (Textbox) new Path(parent, "txtRequestNoAdd").getComponent();
		Textbox txtRequestDate = (Textbox) new Path(parent, "txtRequestDateAdd").getComponent();

				
		txtResponsibilityIdAdd.setText("");
		txtResponsibilityNameAdd.setText("");
		txtGBUCode.setText("");
		txtGBUDesc.setText("");
		txtBUId.setText("");
		txtBUCode.setText("");
		txtBUDesc.setText("");		
		txtLevel.setText("");
		txtStatus.setText("");
		txtRequestNo.setText("");
		txtRequestDate.setText("");

			
		// Sends the literal "-1" for both group BU and BU instead of the blank text fields.
		RequestListResultPrmModel param = new RequestListResultPrmModel();
		
		param.setUserId(parUserId);
		param.setResponsibilityId(parResponId);
		param.setGbuId("-1");
		param.setBuId("-1");
		
		RequestImplement list = new RequestImplement();
		
		lstAddRequest.setCheckmark(false);
		lstAddRequest.setMultiple(false); 
		
		List<RequestListResultModel> result = list.getRequestListResult(param);
		lstAddRequest.setModel(new ListModelList(result));

		
		lstAddRequest.setCheckmark(true);
		lstAddRequest.setMultiple(true);

	}
	
	@Listen("onCheck = #rbNew")
	public void clearOnNew() {
		Path parent = new Path("/winUserAssigned/winRequest/winAddRequest");
		Textbox txtStatus = (Textbox) new Path(parent, "txtStatus").getComponent();

		// Switching between New and Replace resets the form only while the request is Draft or not
		// yet saved. Once a status such as the one set by Apply is shown, toggling leaves the form
		// as is.
		if(txtStatus.getText().equals("Draft") || txtStatus.getText().equals("")){
			refreshing();
		}
	}	
	
	@Listen("onCheck = #rbReplace")
	public void clearOnReplace() {
		Path parent = new Path("/winUserAssigned/winRequest/winAddRequest");
		Textbox txtStatus = (Textbox) new Path(parent, "txtStatus").getComponent();

		if(txtStatus.getText().equals("Draft") || txtStatus.getText().equals("")){
			refreshing();
		}
	}
	
	
	/**
	 * Confirms, then saves through OkRequestAll in select-all mode or OkRequest otherwise. In ZK's
	 * default event handling, Messagebox.show returns at once and the listener runs after the user
	 * answers, so nothing is saved in this method itself. If neither New nor Replace is selected,
	 * nothing happens.
	 */
	@Listen("onClick = #btnSaveAdd")
	public void SaveRequest(){
		
		Path parent = new Path("/winUserAssigned/winRequest/winAddRequest");
		Radio rbNew = (Radio) new Path(parent, "rbNew").getComponent();
		Radio rbReplace = (Radio) new Path(parent, "rbReplace").getComponent();
		Radio rbAll = (Radio) new Path(parent, "rbSelectAll").getComponent();
		Listbox lstAddRequest = (Listbox) new Path(parent, "lstAddRequest").getComponent();
				
		if(rbNew.isSelected()) {
			Messagebox.show("Anda yakin akan menyimpan data ?", "System Confirmation", Messagebox.OK | Messagebox.CANCEL, Messagebox.QUESTION, new EventListener() {
				
				@Override
				public void onEvent(Event e) throws Exception {
					// Closing the dialog gives neither onOK nor onCancel, so only an explicit OK
					// saves.
					if (!"onCancel".equals(e.getName())) {
						if("onOK".equals(e.getName())) {
							
							if(rbAll.isSelected()){
								OkRequestAll();
							}else{
								OkRequest();
							}
						}
					}	
				}
			});
		}else {
			if(rbReplace.isSelected()) {
				Messagebox.show("Anda yakin akan melakukan replace data ?", "System Confirmation", Messagebox.OK | Messagebox.CANCEL, Messagebox.QUESTION, new EventListener() {
					
					@Override
					public void onEvent(Event e) throws Exception {
						if (!"onCancel".equals(e.getName())) {
							if("onOK".equals(e.getName())) {
								// The count has to be taken before saving, because both save
								// methods clear the list items and install a new model, which
								// drops the selection. For example, in choose mode with no rows
								// checked, OkRequest shows its prompt and no success message
								// follows.
								boolean saved = rbAll.isSelected() ? lstAddRequest.getItemCount() > 0 : lstAddRequest.getSelectedCount() > 0;
								
								if(rbAll.isSelected()){
									OkRequestAll();
								}else{
									OkRequest();
								}
								
								if(saved) Messagebox.show("Replace data baru telah disimpan !");
							}
						}	
					}
				});
			}
		}
		
	}
	
	/**
	 * Both ids go through Integer.parseInt, so an empty or non-numeric responsibility text throws
	 * NumberFormatException before the service is reached.
	 */
	public void replaceRequest() {
		
		Path parent = new Path("/winUserAssigned/winRequest/winAddRequest");
		Textbox ResponsibilityId = (Textbox) new Path(parent, "txtResponsibilityIdAdd").getComponent();
		
		RequestAddPrmReplace param = new RequestAddPrmReplace();
		param.setUserId(Integer.parseInt(parUserId));
		param.setRspId(Integer.parseInt(ResponsibilityId.getText()));
		
		RequestImplement proc = new RequestImplement();
		proc.replaceReq(param);
	}
	
	/**
	 * Saves only the checked rows. An empty selection shows a prompt and writes nothing. A Draft
	 * request that already has a number, shown by status id "1", first has its old details
	 * cleared. A request without a number gets a new header, and the id the service returns is
	 * used for every detail. Each selected row then becomes one detail insert. Last, the header
	 * and details are read back so the form shows server values, the mode radios are locked, Apply
	 * and Stock TRC are enabled, and Save is disabled.
	 */
	public void OkRequest() throws Exception{
		

		String vBuId = "";
		String vGbuId = "";
		String vSubGbuId = "";
		String vWhId = "";
		String vreqHdrId = "";
				
		Path parent = new Path("/winUserAssigned/winRequest/winAddRequest");
		Textbox RequestHdrId = (Textbox) new Path(parent, "txtRequestHdrIdAdd").getComponent();
		Textbox UserId = (Textbox) new Path(parent, "txtResponsibilityIdAdd").getComponent();
		Textbox ResponsibilityId = (Textbox) new Path(parent, "txtResponsibilityIdAdd").getComponent();
		Textbox ResponsibilityName = (Textbox) new Path(parent, "txtResponsibilityNameAdd").getComponent();
		Textbox LevelId = (Textbox) new Path(parent, "txtLevelIdAdd").getComponent();
		Textbox GBUId = (Textbox) new Path(parent, "txtGBUIdAdd").getComponent();
		Textbox GBUCode = (Textbox) new Path(parent, "txtGBUCodeAdd").getComponent();
		Textbox GBUDesc = (Textbox) new Path(parent, "txtGBUDescAdd").getComponent();
		Textbox BUId = (Textbox) new Path(parent, "txtBUIdAdd").getComponent();
		Textbox BUCode = (Textbox) new Path(parent, "txtBUCodeAdd").getComponent();
		Textbox BUDesc = (Textbox) new Path(parent, "txtBUDescAdd").getComponent();
		Textbox RequestNo = (Textbox) new Path(parent, "txtRequestNoAdd").getComponent();
		Textbox RequestDate = (Textbox) new Path(parent, "txtRequestDateAdd").getComponent();
		Textbox Status = (Textbox) new Path(parent, "txtStatus").getComponent();
		Textbox StatusId = (Textbox) new Path(parent, "txtStatusId").getComponent();
		
		Button btnSave = (Button) new Path(parent, "btnSaveAdd").getComponent();
		Button btnApply = (Button) new Path(parent, "btnApplyAdd").getComponent();
		Button btnSTRC = (Button) new Path(parent, "btnSTRCAdd").getComponent();
		Button btnLovRsp = (Button) new Path(parent, "btnLovRspAdd").getComponent();
		Button btnLovGBU = (Button) new Path(parent, "btnLovGBUAdd").getComponent();
		Button btnLovBU = (Button) new Path(parent, "btnLovBUAdd").getComponent();
		Button btnLovBUx = (Button) new Path(parent, "btnLovBUAddx").getComponent();
		Button btnExecBU = (Button) new Path(parent, "btnExecBU").getComponent();
		
		Listbox lstAddRequest = (Listbox) new Path(parent, "lstAddRequest").getComponent();
		
		Radio rbNew = (Radio) new Path(parent, "rbNew").getComponent();
		Radio rbReplace = (Radio) new Path(parent, "rbReplace").getComponent();
		
		// Mode is "N" when New is selected and "R" in every other case, Replace included.
		String rm = "N";
		
		if(rbNew.isSelected()) {
			rm = "N";
		}else {
			rm = "R";
		}
		
		
		// The header parameters are filled here but only reach the service when no request number
		// exists yet.
		RequestInsertHdrModel param = new RequestInsertHdrModel();
		
		param.setUserId(parUserId);
		param.setResponsibilityId(ResponsibilityId.getText());
		param.setReqMode(rm);	
		param.setLevelId(LevelId.getText());
		param.setGbuId(GBUId.getText());
		param.setBuId(BUId.getText());
				
		Iterator<Listitem> iterator = lstAddRequest.getSelectedItems().iterator();
		
		if (! iterator.hasNext()) {
			Messagebox.show("Pilih dahulu data list request BU !");
		} else {
			
			if(RequestNo.getText() != "" && StatusId.getText().equals("1")) {
				RequestClearModel param1 = new RequestClearModel();
				
				param1.setRequestHdrId(RequestHdrId.getText());
				param1.setResponsibilityId(ResponsibilityId.getText());

				param1.setGbuId(GBUId.getText());
				param1.setBuId(BUId.getText());
				param1.setLevelId(LevelId.getText());
				
				RequestImplement proc = new RequestImplement();
				proc.clearRequest(param1);				
			}
			
					
			// An existing request keeps the header id already in the form. It is replaced below
			// only when a new header is inserted.
			vreqHdrId = RequestHdrId.getText();
			
						
			if(RequestNo.getText() == "" || RequestNo.getText().equals("")) {
				
				RequestImplement proc = new RequestImplement();
				
				// The header has to exist before the loop, because every detail row carries the id
				// returned here.
				RequestInsertHdrPrmModel out = proc.insertRequestHdr(param);			
				vreqHdrId = out.getRequestHdrId();
			}
			
			while( iterator.hasNext() )
			{
				Listitem listitem = iterator.next();
				
				 // Cell positions are fixed. Cell 4 holds the warehouse id, 5 the BU id, 6 the
				 // group BU id and 7 the sub group BU id. Reordering the cells in the list
				 // template changes what gets saved. The group BU actually sent comes from the
				 // header text field, not from cell 6.
				 Listcell whId = ((Listcell) listitem.getChildren().get( 4 ));
				 Listcell buId = ((Listcell) listitem.getChildren().get( 5 ));
				 Listcell gbuId = ((Listcell) listitem.getChildren().get( 6 ));
				 Listcell subGbuId = ((Listcell) listitem.getChildren().get( 7 ));
				 
				 vBuId = buId.getLabel();
				 vGbuId = GBUId.getText();
				 vSubGbuId = subGbuId.getLabel();
				 vWhId = whId.getLabel();
				 
				 RequestImplement procd = new RequestImplement();
				 
				 RequestInsertDtlModel params = new RequestInsertDtlModel();
				 
				 params.setRequestHdrId(vreqHdrId);
				 params.setBuId(vBuId);
				 params.setWhId(vWhId);
				 params.setGbuId(vGbuId);
				 params.setSubGbuId(vSubGbuId);
				 params.setUserId(parUserId);
				 params.setResponsibilityId(ResponsibilityId.getText());
				 procd.insertRequestDtl(params);
					
			}		
			
			// The message appears before the read-back, so it shows even if reloading the header
			// or details fails afterwards.
			Messagebox.show("Data baru telah disimpan !");
			
			
			RequestViewAddHdrPrmModel parameter = new RequestViewAddHdrPrmModel();
			parameter.setRequestHdrId(vreqHdrId);
					
			RequestImplement list = new RequestImplement();
			
			RequestViewAddHdrModel result = list.getRequestViewAddHdr(parameter);
			
	
			// Filling the request number and status id from the server means a later Save,
			// possible once Execute re-enables it, takes the clear path and reuses this header
			// instead of inserting a new one.
			RequestHdrId.setText(vreqHdrId);
			UserId.setText(result.getUserId());
			ResponsibilityId.setText(result.getResponsibilityId());
			ResponsibilityName.setText(result.getResponsibilityName());
			LevelId.setText(result.getLevelId());
			GBUId.setText(result.getGbuId()); 
			GBUCode.setText(result.getGbuCode()); 
			GBUDesc.setText(result.getGbuDesc()); 
			BUId.setText(result.getBuId()); 
			BUCode.setText(result.getBuCode()); 
			BUDesc.setText(result.getBuDesc()); 
			Status.setText(result.getStatus()); 
			RequestNo.setText(result.getRequestNo()); 
			RequestDate.setText(result.getRequestDate());
			StatusId.setText(result.getStatusId());
			
			// The saved-detail list is single-select with no checkboxes. ShowWinStockTRC relies on
			// this when it reads one selected detail from the model.
			lstAddRequest.getItems().clear();
						
			lstAddRequest.setCheckmark(false);
			lstAddRequest.setMultiple(false);
			
			RequestViewAddDtlPrmModel param1 = new RequestViewAddDtlPrmModel();
			param1.setRequestHdrId(vreqHdrId);
			
			RequestImplement listView = new RequestImplement();
			
			List<RequestViewAddDtlModel> results = listView.getRequestViewAddDtl(param1);
			lstAddRequest.setModel(new ListModelList(results));
						
			// Locking New and Replace keeps the mode stored in the header consistent with later
			// saves of the same request.
			rbNew.setDisabled(true);
			rbReplace.setDisabled(true);
			
			btnApply.setDisabled(false);
			btnSTRC.setDisabled(false);
			btnSave.setDisabled(true);
			
		}
	}
	
	/**
	 * Select-all version of OkRequest. The header handling and the read-back are the same, but the
	 * rows are only checked for being non-empty and never read. One insertRequestDtlAll call
	 * replaces the per-row inserts.
	 */
	public void OkRequestAll() throws Exception{
		

		String vBuId = "";
		String vGbuId = "";
		String vSubGbuId = "";
		String vWhId = "";
		String vreqHdrId = "";
				
		Path parent = new Path("/winUserAssigned/winRequest/winAddRequest");
		Textbox RequestHdrId = (Textbox) new Path(parent, "txtRequestHdrIdAdd").getComponent();
		Textbox UserId = (Textbox) new Path(parent, "txtResponsibilityIdAdd").getComponent();
		Textbox ResponsibilityId = (Textbox) new Path(parent, "txtResponsibilityIdAdd").getComponent();
		Textbox ResponsibilityName = (Textbox) new Path(parent, "txtResponsibilityNameAdd").getComponent();
		Textbox LevelId = (Textbox) new Path(parent, "txtLevelIdAdd").getComponent();
		Textbox GBUId = (Textbox) new Path(parent, "txtGBUIdAdd").getComponent();
		Textbox GBUCode = (Textbox) new Path(parent, "txtGBUCodeAdd").getComponent();
		Textbox GBUDesc = (Textbox) new Path(parent, "txtGBUDescAdd").getComponent();
		Textbox BUId = (Textbox) new Path(parent, "txtBUIdAdd").getComponent();
		Textbox BUCode = (Textbox) new Path(parent, "txtBUCodeAdd").getComponent();
		Textbox BUDesc = (Textbox) new Path(parent, "txtBUDescAdd").getComponent();
		Textbox RequestNo = (Textbox) new Path(parent, "txtRequestNoAdd").getComponent();
		Textbox RequestDate = (Textbox) new Path(parent, "txtRequestDateAdd").getComponent();
		Textbox Status = (Textbox) new Path(parent, "txtStatus").getComponent();
		Textbox StatusId = (Textbox) new Path(parent, "txtStatusId").getComponent();
		
		Button btnSave = (Button) new Path(parent, "btnSaveAdd").getComponent();
		Button btnApply = (Button) new Path(parent, "btnApplyAdd").getComponent();
		Button btnSTRC = (Button) new Path(parent, "btnSTRCAdd").getComponent();
		Button btnLovRsp = (Button) new Path(parent, "btnLovRspAdd").getComponent();
		Button btnLovGBU = (Button) new Path(parent, "btnLovGBUAdd").getComponent();
		Button btnLovBU = (Button) new Path(parent, "btnLovBUAdd").getComponent();
		Button btnLovBUx = (Button) new Path(parent, "btnLovBUAddx").getComponent();
		Button btnExecBU = (Button) new Path(parent, "btnExecBU").getComponent();
		
		Listbox lstAddRequest = (Listbox) new Path(parent, "lstAddRequest").getComponent();
		
		Radio rbNew = (Radio) new Path(parent, "rbNew").getComponent();
		Radio rbReplace = (Radio) new Path(parent, "rbReplace").getComponent();
		
			
		String rm = "N";
		
		if(rbNew.isSelected()) {
			rm = "N";
		}else {
			rm = "R";
		}
		
		RequestInsertHdrModel param = new RequestInsertHdrModel();
		
		param.setUserId(parUserId);
		param.setResponsibilityId(ResponsibilityId.getText());
		param.setReqMode(rm);	
		param.setLevelId(LevelId.getText());
		param.setGbuId(GBUId.getText());
		param.setBuId(BUId.getText());
				
		// Uses all items rather than the selection, so an unchecked list still counts as long as
		// it has rows.
		Iterator<Listitem> iterator = lstAddRequest.getItems().listIterator();
		
		if (! iterator.hasNext()) {
			Messagebox.show("Pilih dahulu data list request BU !");
		} else {
			
			// As in OkRequest, a Draft request with a number loses its old details only after the
			// empty-list check.
			if(RequestNo.getText() != "" && StatusId.getText().equals("1")) {
				RequestClearModel param1 = new RequestClearModel();
				
				param1.setRequestHdrId(RequestHdrId.getText());
				param1.setResponsibilityId(ResponsibilityId.getText());

				param1.setGbuId(GBUId.getText());
				param1.setBuId(BUId.getText());
				param1.setLevelId(LevelId.getText());
				
				RequestImplement proc = new RequestImplement();
				proc.clearRequest(param1);				
			}
			
			vreqHdrId = RequestHdrId.getText();
			
						
			if(RequestNo.getText() == "" || RequestNo.getText().equals("")) {
				
				RequestImplement proc = new RequestImplement();
				
				RequestInsertHdrPrmModel out = proc.insertRequestHdr(param);			
				vreqHdrId = out.getRequestHdrId();
			}
			
				 
				 // No row ids are sent here. The call carries only the header id, user,
				 // responsibility, group BU, BU and the request mode.
				 RequestImplement procd = new RequestImplement();
				 
				 RequestInsertDtlModelAll params = new RequestInsertDtlModelAll();
				 
				 params.setRequestHdrId(vreqHdrId);
				 params.setUserId(parUserId);
				 params.setResponsibilityId(ResponsibilityId.getText());
				 params.setGbuId(GBUId.getText());
				 params.setBuId(BUId.getText());
				 
					// Computed the same way as the header mode: "N" for New and "R" otherwise.
					String rmx = "N";
					
					if(rbNew.isSelected()) {
						rmx = "N";
					}else {
						rmx = "R";
					}	
				 
				 params.setReqMode(rmx);
				
				 procd.insertRequestDtlAll(params);
					
					
			
			Messagebox.show("Data baru telah disimpan !");
			
			
			RequestViewAddHdrPrmModel parameter = new RequestViewAddHdrPrmModel();
			parameter.setRequestHdrId(vreqHdrId);
					
			RequestImplement list = new RequestImplement();
			
			RequestViewAddHdrModel result = list.getRequestViewAddHdr(parameter);
			
			
			RequestHdrId.setText(vreqHdrId);
			UserId.setText(result.getUserId());
			ResponsibilityId.setText(result.getResponsibilityId());
			ResponsibilityName.setText(result.getResponsibilityName());
			LevelId.setText(result.getLevelId());
			GBUId.setText(result.getGbuId()); 
			GBUCode.setText(result.getGbuCode()); 
			GBUDesc.setText(result.getGbuDesc()); 
			BUId.setText(result.getBuId()); 
			BUCode.setText(result.getBuCode()); 
			BUDesc.setText(result.getBuDesc()); 
			Status.setText(result.getStatus()); 
			RequestNo.setText(result.getRequestNo()); 
			RequestDate.setText(result.getRequestDate());
			StatusId.setText(result.getStatusId());
			
			lstAddRequest.getItems().clear();
						
			lstAddRequest.setCheckmark(false);
			lstAddRequest.setMultiple(false);
			
			RequestViewAddDtlPrmModel param1 = new RequestViewAddDtlPrmModel();
			param1.setRequestHdrId(vreqHdrId);
			
			RequestImplement listView = new RequestImplement();
			
			List<RequestViewAddDtlModel> results = listView.getRequestViewAddDtl(param1);
			lstAddRequest.setModel(new ListModelList(results));
						
			rbNew.setDisabled(true);
			rbReplace.setDisabled(true);
			
			btnApply.setDisabled(false);
			btnSTRC.setDisabled(false);
			btnSave.setDisabled(true);
		}
	
	}
	
	
	public void CancelRequest() {
		
	}
	
	@Listen("onClick = #btnCloseAdd")
	public void CloseWinRequestAdd() {
		// Hiding rather than detaching keeps this window and its field values for the next time it
		// is shown.
		winAddRequest.setVisible(false);
		
		Path parent = new Path("/winUserAssigned/winRequest");
		Listbox lstRequest = (Listbox) new Path(parent, "lstRequest").getComponent();
		
		RequestViewPrmModel param = new RequestViewPrmModel();			 
		param.setUserId(parUserId);
		// Reloads the main request list for the current user, passing "-1" as the header id
		// instead of a real one.
		param.setRequestHdrId("-1");  
		
		RequestImplement list = new RequestImplement();			 			
		List<RequestViewModel> result = list.getRequestView(param);
		lstRequest.setModel(new ListModelList(result));
		
	}
	
	//STOK TRC
	@Listen("onClick = #btnSTRCAdd")
	public void ShowWinStockTrc() {
		// Opens the Stock TRC window for one saved detail row. The row comes from the Selectable
		// model that OkRequest installed, not from the list items. With no selection, only a
		// message is shown. Otherwise the detail's BU and warehouse fields are copied into the TRC
		// window, its stock rows are loaded as a checkbox list, and the window is shown modally.
		Path parent = new Path("/winUserAssigned/winRequest/winAddRequest");
		Listbox lstAddRequest = (Listbox) new Path(parent, "lstAddRequest").getComponent();
		
		Path parent1 = new Path("/winUserAssigned/winRequest/winAddRequest/winAddRequestTRC");
		
		Textbox buIdTRC = (Textbox) new Path(parent1, "txtBUIdTRC").getComponent();
		Textbox buCodeTRC = (Textbox) new Path(parent1, "txtBUCodeTRC").getComponent();
		Textbox buDescTRC = (Textbox) new Path(parent1, "txtBUDescTRC").getComponent();
		Textbox whIdTRC = (Textbox) new Path(parent1, "txtWHIdTRC").getComponent();
		Textbox whCodeTRC = (Textbox) new Path(parent1, "txtWHCodeTRC").getComponent();
		Textbox whDescTRC = (Textbox) new Path(parent1, "txtWHDescTRC").getComponent();
		Textbox requestDtlIdTRC = (Textbox) new Path(parent1, "txtRequestDtlIdTRC").getComponent();
		Listbox lstAddRequestTRC = (Listbox) new Path(parent1, "lstAddRequestTRC").getComponent();
		
		// The cast relies on the model being the ListModelList set after saving. ListModelList
		// implements Selectable and so keeps its own selection set.
		Set<RequestViewAddDtlModel> selection = ((Selectable<RequestViewAddDtlModel>) lstAddRequest.getModel()).getSelection();
		if (selection == null || selection.isEmpty()) {
			Messagebox.show("Tidak ada data yang dipilih !", "AZEC-System Confirmation", Messagebox.OK, Messagebox.INFORMATION);
		} else {

			// Only the first element of the selection is used; any other selected detail is
			// ignored.
			RequestViewAddDtlModel selected = selection.iterator().next();

			String requestDtlId = selected.getRequestDtlId();
			String buId = selected.getBuId();
			String buCode = selected.getBuCode();
			String buDesc = selected.getBuDesc();
			String whId = selected.getWhId();
			String whCode = selected.getWhCode();
			String whDesc = selected.getWhDesc();
			

			// The detail id stored here is what submitRequest later reads to flag the parent
			// detail and to reload this list.
			requestDtlIdTRC.setText(requestDtlId);
			buIdTRC.setText(buId);
			buCodeTRC.setText(buCode);
			buDescTRC.setText(buDesc);
			whIdTRC.setText(whId);
			whCodeTRC.setText(whCode);
			whDescTRC.setText(whDesc);
			
			RequestStockTrcPrmModel param = new RequestStockTrcPrmModel();
			param.setRequestDtlId(requestDtlId);
			
			RequestImplement list = new RequestImplement();
				
			lstAddRequestTRC.setCheckmark(false);
			lstAddRequestTRC.setMultiple(false); 
				
			List<RequestStockTrcModel> results = list.getStockTRC(param);
			lstAddRequestTRC.setModel(new ListModelList(results));
				
			lstAddRequestTRC.setCheckmark(true);
			lstAddRequestTRC.setMultiple(true);
			
			// Shown before doModal because a hidden window cannot be made modal.
			winAddRequestTRC.setVisible(true);
			winAddRequestTRC.doModal();
		}
		
	}
	
	/**
	 * In Replace mode the submit is confirmed first. In other modes it runs at once with no
	 * dialog.
	 */
	@Listen("onClick = #btnSubmitTRC")
	public void SubmitTRC() {
		
		Path parentx = new Path("/winUserAssigned/winRequest/winAddRequest");
		Radio rbReplace = (Radio) new Path(parentx, "rbReplace").getComponent();
		
		if(rbReplace.isSelected()) {
			Messagebox.show("Anda yakin akan melakukan replace data ?", "System Confirmation", Messagebox.OK | Messagebox.CANCEL, Messagebox.QUESTION, new EventListener() {
				
				@Override
				public void onEvent(Event e) throws Exception {
					if (!"onCancel".equals(e.getName())) {
						if("onOK".equals(e.getName())) {
							// Counted before submitting, because submitRequest replaces the TRC
							// list model and the selection is lost with it.
							boolean chosen = ((Listbox) new Path(parentx, "winAddRequestTRC/lstAddRequestTRC").getComponent()).getSelectedCount() > 0;
							
							submitRequest();
							
							if(chosen) Messagebox.show("Replace data baru telah disimpan !");
						}
					}	
				}
			});
		}else {
			submitRequest();
		}
		
	}
	
	/**
	 * Flags each checked stock row, then flags the parent detail from txtRequestDtlIdTRC, then
	 * reloads the stock rows. Cell 4 of each row must hold a numeric sub-detail id, since new
	 * BigInteger throws NumberFormatException otherwise. With nothing checked, only a message is
	 * shown and no flags are written.
	 */
	public void submitRequest() {
		
		Path parent = new Path("/winUserAssigned/winRequest/winAddRequest/winAddRequestTRC");
		
		Textbox RequestDtlIdTRC = (Textbox) new Path(parent, "txtRequestDtlIdTRC").getComponent();
		
		Listbox lstAddRequestTRC = (Listbox) new Path(parent, "lstAddRequestTRC").getComponent();
		
		Iterator<Listitem> iterator = lstAddRequestTRC.getSelectedItems().iterator();
		
		if (! iterator.hasNext()) {
			Messagebox.show("Tidak ada data yang akan diSubmit !");
		}else {			
			
			while( iterator.hasNext() )
			{
				Listitem listitem = iterator.next();
				
				 Listcell requestSubDtlId = ((Listcell) listitem.getChildren().get( 4 ));
						
				 String reqSubDtlId = requestSubDtlId.getLabel();
				 
				 //update flag request_sub_detail
				 RequestImplement proc = new RequestImplement();
				 
				 proc.updateStockTRCFlag(new BigInteger(reqSubDtlId));
						
			}	
			
			//update flag request_detail
			RequestImplement proc = new RequestImplement();
			// The parent detail is flagged once after the loop, not per row, and only when at
			// least one sub-detail was flagged.
			proc.updateStockTRC(new BigInteger(RequestDtlIdTRC.getText()));
			
			//refresh listbox-stock TRC
			RequestStockTrcPrmModel param = new RequestStockTrcPrmModel();
			param.setRequestDtlId(RequestDtlIdTRC.getText());
				
			lstAddRequestTRC.setCheckmark(false);
			lstAddRequestTRC.setMultiple(false); 
				
			// Reuses the RequestImplement created for the detail update to reload the list, which
			// then returns to checkbox mode.
			List<RequestStockTrcModel> results = proc.getStockTRC(param);
			lstAddRequestTRC.setModel(new ListModelList(results));
				
			lstAddRequestTRC.setCheckmark(true);
			lstAddRequestTRC.setMultiple(true);
			
		}
	}
	
	@Listen("onClick = #btnApplyAdd")
	public void ApplyRequest() {
		// OK applies and Cancel calls CancelApply. Closing the dialog gives neither event, so it
		// does nothing.
		Messagebox.show("Anda yakin data akan disimpan ?", "System Confirmation", Messagebox.OK | Messagebox.CANCEL, Messagebox.QUESTION, new EventListener() {

			@Override
			public void onEvent(Event e) throws Exception {
				if ("onCancel".equals(e.getName())) {
					CancelApply();
				} else {
					if ("onOK".equals(e.getName())) {
						OkApply();
					}
				}

			}
		});
	}
	
	/**
	 * Submits the saved request for approval. The current user's NIK is looked up first, and a
	 * result of "-1" or empty aborts with a message, leaving everything unchanged. Otherwise the
	 * status is set to id "2", which FindRequest maps to Waiting Head Approval, together with the
	 * manager's login and email. The status is then reloaded, the form is locked, and a mail is
	 * sent to the manager. The status update runs before the mail, so a failing mail call leaves
	 * the request already submitted.
	 */
	public void OkApply() throws Exception{
				
		Path parent = new Path("/winUserAssigned/winRequest/winAddRequest");
		Textbox RequestHdrId = (Textbox) new Path(parent, "txtRequestHdrIdAdd").getComponent();
		Textbox Status = (Textbox) new Path(parent, "txtStatus").getComponent();
		Textbox StatusId = (Textbox) new Path(parent, "txtStatusId").getComponent();	
		
		Button btnSave = (Button) new Path(parent, "btnSaveAdd").getComponent();
		Button btnApply = (Button) new Path(parent, "btnApplyAdd").getComponent();
		Button btnSTRC = (Button) new Path(parent, "btnSTRCAdd").getComponent();
		Button btnLovRsp = (Button) new Path(parent, "btnLovRspAdd").getComponent();
		Button btnLovGBU = (Button) new Path(parent, "btnLovGBUAdd").getComponent();
		Button btnLovBU = (Button) new Path(parent, "btnLovBUAdd").getComponent();
		Button btnLovBUx = (Button) new Path(parent, "btnLovBUAddx").getComponent();
		Button btnExecBU = (Button) new Path(parent, "btnExecBU").getComponent();
		Radio rbNew = (Radio) new Path(parent, "rbNew").getComponent();
		Radio rbReplace = (Radio) new Path(parent, "rbReplace").getComponent();
		
		Textbox txtReqNo = (Textbox) new Path(parent, "txtRequestNoAdd").getComponent();
		Textbox txtMail = (Textbox) new Path(parent, "txtEmail").getComponent();
		
		RequestImplement proc = new RequestImplement();
		GetNIKPrmModel paramNIK = new GetNIKPrmModel();
												
		paramNIK.setUserId(parUserId);
		
		// new BigInteger requires the global user id to be numeric and throws
		// NumberFormatException otherwise.
		String Nik = proc.getNIK(new BigInteger(parUserId));
		
		if (Nik.equals("-1") || Nik.equals("")) {			
			Messagebox.show("Request BU gagal, NIK tidak ditemukan !");
		}else {			
			
			RequestUpdateStatusPrmModel param = new RequestUpdateStatusPrmModel();
			
			param.setRequestHdrId(RequestHdrId.getText());
			param.setStatusId("2");
			
			//look up the manager's login and email by NIK
			umsURLReader url = new umsURLReader();
			// Each value is fetched separately with the same NIK, keyed by "Login" and "Email".
			String loginAtasan = url.getURLResult(Nik, "Login");
			String EmailAtasan = url.getURLResult(Nik, "Email");
			
			param.setLoginMgr(loginAtasan);
			param.setEmailMgr(EmailAtasan);
					
			proc.updateRequestStatus(param);
				
			RequestViewAddHdrPrmModel parameter = new RequestViewAddHdrPrmModel();
			parameter.setRequestHdrId(RequestHdrId.getText());
					
			// Only the status fields are refreshed from the server; the other header fields keep
			// what is on screen.
			RequestViewAddHdrModel result = proc.getRequestViewAddHdr(parameter);
					
			Status.setText(result.getStatus());
			StatusId.setText(result.getStatusId());
			
			//disable button
			btnSave.setDisabled(true);
			// After this, every control that could change the request is disabled, so the form
			// becomes read-only. Close stays available.
			btnApply.setDisabled(true);
			btnSTRC.setDisabled(true);
			btnLovRsp.setDisabled(true);
			btnLovGBU.setDisabled(true);
			btnLovBU.setDisabled(true);
			btnExecBU.setDisabled(true);
			btnLovBUx.setDisabled(true);
			rbNew.setDisabled(true); 
			rbReplace.setDisabled(true);
			
			//send email
			AESencrp.init();
			String reqHdr = RequestHdrId.getText();
			AESencrp.encrypt(reqHdr);
			
			// The notification names the manager's email and appears before sendMail runs, so it
			// shows even if sending later fails.
			Clients.showNotification(" Request BU anda telah di kirim ke "+EmailAtasan+" untuk di proses approval.");
			
			sendMailModel send = new sendMailModel();
			send.setReqHdrId(reqHdr);
			send.setMailAddres(EmailAtasan);
			proc.sendMail(send);
		}
	}
	
	/**
	 * Target of the Cancel answer in ApplyRequest. The request stays as it is.
	 */
	public void CancelApply() {
		
		
	}
	
	@Listen("onClick = #btnCloseTRC")
	public void CloseWinStockTRC() {
		// Only hides the TRC window, so its fields and list stay as they are until the next Stock
		// TRC click refills them.
		winAddRequestTRC.setVisible(false);
		
	}
	
	//===== find =======
	@Listen("onClick = #btnClose")
	public void closeFind() {
				
		// The find window is searched for inside its own path, and hiding it keeps the criteria
		// entered for the next search.
		Path parent = new Path("/winUserAssigned/winRequest/winFind");		
		Window wFind = (Window) new Path(parent, "winFind").getComponent();
		
		wFind.setVisible(false);
	}
	
	/**
	 * Filters the main request list by number, date range and status label. Both dates are
	 * required. Without them a message is shown and the find window stays open. With them the list
	 * is replaced and the window is hidden.
	 */
	@Listen("onClick = #btnFind")
	public void FindRequest() {
		
		String st = "";
		Path parent = new Path("/winUserAssigned/winRequest/winFind");		
		Window wFind = (Window) new Path(parent, "winFind").getComponent();
		Textbox tReqNo = (Textbox) new Path(parent, "txtFindRequestNo").getComponent();
		Datebox tReqDF = (Datebox) new Path(parent, "dtFindFrom").getComponent();
		Datebox tReqDT = (Datebox) new Path(parent, "dtFindTo").getComponent();
		Combobox cStatus = (Combobox) new Path(parent, "cbxStatusFind").getComponent();
		
		// Both dates are sent as dd-MM-yyyy text, so a date of 5 March 2024 is passed as
		// "05-03-2024".
		SimpleDateFormat rdf = new SimpleDateFormat("dd-MM-yyyy");
		SimpleDateFormat rdt = new SimpleDateFormat("dd-MM-yyyy");
		
		Path parent1 = new Path("/winUserAssigned/winRequest");
		Listbox lReq = (Listbox) new Path(parent1, "lstRequest").getComponent();
		
		FindRequestPrmModel param = new FindRequestPrmModel();
		
		if(tReqDF.getValue() != null && tReqDT.getValue() != null) {
			
			param.setRequestDateFrom(rdf.format(tReqDF.getValue()));
			param.setRequestDateTo(rdt.format(tReqDT.getValue()));
			
			param.setRequestNo(tReqNo.getText());
			param.setUserId(parUserId);
			
			// The label is trimmed and mapped to a status id from "0" for Cancel through "6" for
			// Rejected by Owner. For example, " Approved " becomes "4". A label that matches none
			// of these, such as an empty combobox, leaves the id as the empty string.
			if(cStatus.getValue().trim().equals("Cancel")){
				st = "0";
			}
			if(cStatus.getValue().trim().equals("Draft")){
				st = "1";
			}
			if(cStatus.getValue().trim().equals("Waiting Head Approval")){
				st = "2";
			}	
			if(cStatus.getValue().trim().equals("Waiting Final Approval")){
				st = "3";
			}	
			if(cStatus.getValue().trim().equals("Approved")){
				st = "4";
			}	
			if(cStatus.getValue().trim().equals("Rejected by Atasan")){
				st = "5";
			}	
			if(cStatus.getValue().trim().equals("Rejected by Owner")){
				st = "6";
			}	
			
			
			param.setStatusId(st);
			
			
			RequestImplement list = new RequestImplement();
			
			// findListRequest receives the request number text as typed, including when it is
			// empty.
			List<RequestViewModel> result = list.findListRequest(param);
			lReq.setModel(new ListModelList(result));
			
			
			wFind.setVisible(false);
		}else {
			Messagebox.show("Tanggal tidak boleh koseong");
		}		
		
	}

}
