/*
 * Handles the actions inside the owner-approval detail window. These are submitting checked detail
 * lines, approving or rejecting the whole request, opening a stock-trace sub-window for one line
 * and submitting its checked sub-lines, closing windows, and running the find dialog that
 * refilters the main owner list. Components that are not wired are found by absolute ZK paths
 * under /winApprOwn, so the page IDs must match those paths. Each of Submit, Approve and Reject
 * first shows an OK/Cancel box and calls its matching Ok method only on onOK. Every backend call
 * goes through a fresh RequestImplement, and the only state kept is the wired components and the
 * user id from ParameterGlobal.
 */
package id.my.berkah.um.controller;

import id.my.berkah.um.implement.RequestImplement;
import id.my.berkah.um.model.ApprMgrViewModel;
import id.my.berkah.um.model.ApprUpdateStatusPrmModel;
import id.my.berkah.um.model.FindRequestPrmModel;
import id.my.berkah.um.model.RequestStockTrcModel;
import id.my.berkah.um.model.RequestStockTrcPrmModel;
import id.my.berkah.um.model.RequestViewAddDtlModel;
import id.my.berkah.um.model.RequestViewAddDtlPrmModel;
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
import org.zkoss.zk.ui.select.SelectorComposer;
import org.zkoss.zk.ui.select.annotation.Listen;
import org.zkoss.zk.ui.select.annotation.Wire;
import org.zkoss.zul.Button;
import org.zkoss.zul.Combobox;
import org.zkoss.zul.Datebox;
import org.zkoss.zul.ListModelList;
import org.zkoss.zul.Listbox;
import org.zkoss.zul.Listcell;
import org.zkoss.zul.Listitem;
import org.zkoss.zul.Messagebox;
import org.zkoss.zul.Textbox;
import org.zkoss.zul.Window;
import org.zkoss.zul.ext.Selectable;

public class ApprOwnerDetailCTRL extends SelectorComposer<Component> {

	/**
	 * Read once when the controller is built. The array needs at least two entries and the second
	 * must be non-null, because it is upper-cased here. Below, parUserId is passed as the acting
	 * user for status updates and searches.
	 */
	private final String[] global = ParameterGlobal.getParameterGlobal();
	public String parUserId= global[0];
	public String parUserName=global[1].toUpperCase();
	
	/**
	 * Holds RequestViewAddDtlModel rows. The ninth cell of each rendered item carries the request
	 * detail id that the submit and approve handlers read.
	 */
	@Wire
	Listbox lstAddApprOwn;
	@Wire
	Window winAddApprOwnTRC, winAddApprOwn,winFind;
	
	
	/**
	 * The confirmation callback runs in a later event. Cancelling or closing the box does nothing
	 * at all.
	 */
	@Listen("onClick=#btnSubmitAdd")
	public void SubmitApprOwn() {

		Messagebox.show("Anda yakin data akan disubmit ?", "System Confirmation", Messagebox.OK | Messagebox.CANCEL,
				Messagebox.QUESTION, new org.zkoss.zk.ui.event.EventListener() {
					public void onEvent(Event e) {
						if ("onCancel".equals(e.getName())) {

						} else if ("onOK".equals(e.getName())) {
							OkSubmitApprOwn();
						}
					}
				});

	}
	
	/**
	 * Flags every checked detail line with updateApprMgrFlag, then calls updateApprMgrList for the
	 * header id in txtRequestHdrIdAdd, reloads the lines and enables the stock-trace button. With
	 * nothing checked it only shows a message and changes nothing.
	 */
	public void OkSubmitApprOwn() {
		
		Path pRequestHdrId = new Path("/winApprOwn/winAddApprOwn");
		Textbox tRequestHdrId = (Textbox) new Path(pRequestHdrId, "txtRequestHdrIdAdd").getComponent();
		Button btnSTRC = (Button) new Path(pRequestHdrId, "btnSTRCAdd").getComponent();		
		
		Iterator<Listitem> iterator = lstAddApprOwn.getSelectedItems().iterator();
		
		if (!iterator.hasNext()) {
			Messagebox.show("Tidak ada data yang akan diSubmit !");	
		}else {

			  while(iterator.hasNext()){
			    Listitem listitem = iterator.next();
			    // The id is taken from the label of the cell at index 8, so the page must keep
			    // that column ninth. A non-numeric label makes the BigInteger constructor throw
			    // mid-loop, and the lines before it stay flagged.
			    Listcell lrequestDtlId = (Listcell)listitem.getChildren().get(8);
			    String requestDtlId = lrequestDtlId.getLabel();				
				
			    
			    RequestImplement proc = new RequestImplement();	
				proc.updateApprMgrFlag(new BigInteger(requestDtlId));		
					
			  }
			  	btnSTRC.setDisabled(false);				
				RequestImplement proc = new RequestImplement();	
				proc.updateApprMgrList(new BigInteger(tRequestHdrId.getText()));		
						
				RequestViewAddDtlPrmModel param = new RequestViewAddDtlPrmModel();
				param.setRequestHdrId(tRequestHdrId.getText());
				
				// Checkmarks and multi-select are switched off before the model is replaced and
				// are not turned back on. After a submit, lines cannot be checked again until the
				// window is reopened from the main list.
				lstAddApprOwn.setCheckmark(false);
				lstAddApprOwn.setMultiple(false);

				List<RequestViewAddDtlModel> result = proc.getRequestViewAddDtl(param);

				lstAddApprOwn.setModel(new ListModelList<>(result));
				
		 }
		
  }		
	
	@Listen("onClick=#btnUserAppr")
	public void  DetailUser() {
		Window w = (Window) Executions.createComponents("/um/detail_user_owner.zul", null, null);
		w.doModal();
	}
	
	
	@Listen("onClick=#btnApproveAdd")
	public void ApproveOwn() {

		Messagebox.show("Anda yakin data akan diapprove ?", "System Confirmation", Messagebox.OK | Messagebox.CANCEL,
				Messagebox.QUESTION, new org.zkoss.zk.ui.event.EventListener() {
					public void onEvent(Event e) {
						if ("onCancel".equals(e.getName())) {

						} else if ("onOK".equals(e.getName())) {
							OkApprOwn();
						}
					}
				});

	}
	
	/**
	 * Flags the checked lines the same way as submit, but finishes with updateApprMgrList1. After
	 * that, whether or not any line was checked, the header is set to status 4 by OWNER, apprFinal
	 * runs for it, and every action button except Close is disabled.
	 */
	public void OkApprOwn() {
		
		Path pRequestHdrId = new Path("/winApprOwn/winAddApprOwn");
		Textbox tRequestHdrId = (Textbox) new Path(pRequestHdrId, "txtRequestHdrIdAdd").getComponent();
		Textbox tStatusId = (Textbox) new Path(pRequestHdrId, "txtStatusId").getComponent();
		Textbox tStatus = (Textbox) new Path(pRequestHdrId, "txtStatus").getComponent();
		Button btnSubmit = (Button) new Path(pRequestHdrId, "btnSubmitAdd").getComponent();
		Button btnSTRC = (Button) new Path(pRequestHdrId, "btnSTRCAdd").getComponent();
		Button btnApprove = (Button) new Path(pRequestHdrId, "btnApproveAdd").getComponent();
		Button btnReject = (Button) new Path(pRequestHdrId, "btnRejectAdd").getComponent();
		Button btnCloseA = (Button) new Path(pRequestHdrId, "btnCloseAdd").getComponent();
		Textbox tType = (Textbox) new Path(pRequestHdrId, "txtTypeDesc").getComponent();
		
		
		
		Iterator<Listitem> iterator = lstAddApprOwn.getSelectedItems().iterator();
		
		if (iterator.hasNext()) {

			while(iterator.hasNext()){
			    Listitem listitem = iterator.next();
			    Listcell lrequestDtlId = (Listcell)listitem.getChildren().get(8);
			    String requestDtlId = lrequestDtlId.getLabel();	
			    
			    RequestImplement proc = new RequestImplement();	
				proc.updateApprMgrFlag(new BigInteger(requestDtlId));		

			  }		
	 
				RequestImplement proc = new RequestImplement();	
				proc.updateApprMgrList1(new BigInteger(tRequestHdrId.getText()));		
						
				RequestViewAddDtlPrmModel param = new RequestViewAddDtlPrmModel();
				param.setRequestHdrId(tRequestHdrId.getText());
				
				lstAddApprOwn.setCheckmark(false);
				lstAddApprOwn.setMultiple(false);

				List<RequestViewAddDtlModel> result = proc.getRequestViewAddDtl(param);

				lstAddApprOwn.setModel(new ListModelList<>(result));						
				
		  }
				
				// These steps sit outside the selection check, so confirming with no lines checked
				// still approves the header.
				btnSubmit.setDisabled(true);
				btnSTRC.setDisabled(true);
				btnApprove.setDisabled(true);
				btnReject.setDisabled(true);
				btnCloseA.setDisabled(false);
				
				
				RequestImplement proc = new RequestImplement();		

				ApprUpdateStatusPrmModel param = new ApprUpdateStatusPrmModel();
				param.setRequestHdrId(tRequestHdrId.getText());
				// "4" is the code that FindApprOwner maps from the label "Approved", which matches
				// the text written into txtStatus below.
				param.setStatusId("4");
				param.setApprBy("OWNER");
				param.setUserId(parUserId);

				proc.updateApprStatus(param);
				
				// Runs after updateApprStatus, so this step sees the header already at status 4.
				proc.apprFinal(new BigInteger(tRequestHdrId.getText()));		
				
				tStatusId.setText("4");
				tStatus.setText("Approved");
				

				
				lstAddApprOwn.setCheckmark(false);
				lstAddApprOwn.setMultiple(false);
				
		
	}
	
	
	@Listen("onClick=#btnRejectAdd")
	public void RejectOwn() {

		Messagebox.show("Anda yakin data akan direject ?", "System Confirmation", Messagebox.OK | Messagebox.CANCEL,
				Messagebox.QUESTION, new org.zkoss.zk.ui.event.EventListener() {
					public void onEvent(Event e) {
						if ("onCancel".equals(e.getName())) {

						} else if ("onOK".equals(e.getName())) {
							OkRejectOwn();
						}
					}
				});

	}
	
	/**
	 * Rejects the header as a whole: no lines are read, the status becomes 6 by OWNER, and Submit,
	 * stock trace, Approve and Reject are disabled. The Close button is left as it was.
	 */
	public void OkRejectOwn() {
		
		Path pRequestHdrId = new Path("/winApprOwn/winAddApprOwn");
		Textbox tRequestHdrId = (Textbox) new Path(pRequestHdrId, "txtRequestHdrIdAdd").getComponent();
		Textbox tStatusId = (Textbox) new Path(pRequestHdrId, "txtStatusId").getComponent();
		Textbox tStatus = (Textbox) new Path(pRequestHdrId, "txtStatus").getComponent();
		Button btnReject = (Button) new Path(pRequestHdrId, "btnRejectAdd").getComponent();	
		Button btnSTRC = (Button) new Path(pRequestHdrId, "btnSTRCAdd").getComponent();
		Button btnAppr = (Button) new Path(pRequestHdrId, "btnApproveAdd").getComponent();
		Button btnSubmit = (Button) new Path(pRequestHdrId, "btnSubmitAdd").getComponent();

		RequestImplement proc = new RequestImplement();		

		ApprUpdateStatusPrmModel param = new ApprUpdateStatusPrmModel();
		param.setRequestHdrId(tRequestHdrId.getText());
		param.setStatusId("6");
		param.setApprBy("OWNER");
		param.setUserId(parUserId);

		proc.updateApprStatus(param);
		
		
		tStatusId.setText("6");
		tStatus.setText("Rejected by Owner");
		
		btnReject.setDisabled(true);
		btnSTRC.setDisabled(true);		
		btnAppr.setDisabled(true);
		btnSubmit.setDisabled(true);	
			
		lstAddApprOwn.setCheckmark(false);
		lstAddApprOwn.setMultiple(false);
		
	}	

	/**
	 * Opens the stock-trace sub-window for the first entry of the model's selection. It copies
	 * that line's detail id, business unit and warehouse into the sub-window, then loads its trace
	 * lines with getStockTRC.
	 */
	@Listen("onClick=#btnSTRCAdd")
	public void StockTrcOwn() {
		Path pWinAddApprOwn = new Path("/winApprOwn/winAddApprOwn");
		// This local variable shadows the wired field of the same name and finds the same list by
		// absolute path.
		Listbox lstAddApprOwn = (Listbox) new Path(pWinAddApprOwn, "lstAddApprOwn").getComponent();
 
		Path pWinAddApprOwnTRC = new Path("/winApprOwn/winAddApprOwn/winAddApprOwnTRC");
		Textbox buIdTRC = (Textbox) new Path(pWinAddApprOwnTRC, "txtBUIdAOTRC").getComponent();
		Textbox buCodeTRC = (Textbox) new Path(pWinAddApprOwnTRC, "txtBUCodeAOTRC").getComponent();
		Textbox buDescTRC = (Textbox) new Path(pWinAddApprOwnTRC, "txtBUDescAOTRC").getComponent();				
		Textbox whIdTRC = (Textbox) new Path(pWinAddApprOwnTRC, "txtWHIdAOTRC").getComponent();
		Textbox whCodeTRC = (Textbox) new Path(pWinAddApprOwnTRC, "txtWHCodeAOTRC").getComponent();
		Textbox whDescTRC = (Textbox) new Path(pWinAddApprOwnTRC, "txtWHDescAOTRC").getComponent();
		Textbox requestDtlIdTRC = (Textbox) new Path(pWinAddApprOwnTRC, "txtRequestDtlIdAOTRC").getComponent();
		Listbox lstAddApprOwnTRC = (Listbox) new Path(pWinAddApprOwnTRC, "lstAddApprOwnTRC").getComponent();
		
		// The selection is read from the ListModelList, not from the Listbox items. When several
		// lines are checked, the one the set's iterator returns first is used.
		Set<RequestViewAddDtlModel> selection = (Set<RequestViewAddDtlModel>) ((Selectable) lstAddApprOwn.getModel()).getSelection();

		if (selection != null && !selection.isEmpty()) {
			RequestViewAddDtlModel selected = selection.iterator().next();

			final String requestDtlId = selected.getRequestDtlId();
			final String buId = selected.getBuId();
			final String buCode = selected.getBuCode();
			final String buDesc = selected.getBuDesc();
			final String whId = selected.getWhId();
			final String whCode = selected.getWhCode();
			final String whDesc = selected.getWhDesc();
			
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
			List<RequestStockTrcModel> results = list.getStockTRC(param);

			lstAddApprOwnTRC.setModel(new ListModelList<>(results));
			// Switching the modes off and then on again right after the model is set leaves the
			// trace list with nothing checked, with checkmarks and multi-select active.
			lstAddApprOwnTRC.setCheckmark(false);
			lstAddApprOwnTRC.setMultiple(false);
			
			lstAddApprOwnTRC.setCheckmark(true);
			lstAddApprOwnTRC.setMultiple(true);
			
			winAddApprOwnTRC.setVisible(true);
			winAddApprOwnTRC.doModal();
		} else {
			Messagebox.show("Tidak ada data yang dipilih !", "AZEC-System Confirmation", Messagebox.OK,
					Messagebox.INFORMATION);
		}
	}
	
	/**
	 * Flags each checked trace line with updateStockTRCFlag, then calls updateStockTRC for the
	 * detail id held in the sub-window and reloads its lines. Checkmarks are turned back on, so
	 * further lines can be submitted in the same session.
	 */
	@Listen("onClick=#btnSubmitAOTRC")
	public void SubmitAOTRC() {
		
		Path pWinAddApprOwnTRC = new Path("/winApprOwn/winAddApprOwn/winAddApprOwnTRC");
		Textbox RequestDtlIdTRC = (Textbox) new Path(pWinAddApprOwnTRC, "txtRequestDtlIdAOTRC").getComponent();
		Listbox lstAddApprOwnTRC = (Listbox) new Path(pWinAddApprOwnTRC, "lstAddApprOwnTRC").getComponent();
		
		Iterator<Listitem> iterator = lstAddApprOwnTRC.getSelectedItems().iterator();
		
			if (!iterator.hasNext()) {
				Messagebox.show("Tidak ada data yang akan diSubmit !");	
			}else {
				
				while(iterator.hasNext()){
				    Listitem listitem = iterator.next();
				    // The sub-detail id is the label of the fifth cell, so the trace list's column
				    // layout must keep it there. A non-numeric label throws partway through the
				    // loop.
				    Listcell requestSubDtlId = (Listcell)listitem.getChildren().get(4);
				    String reqSubDtlId = requestSubDtlId.getLabel();			    
	
				    RequestImplement proc = new RequestImplement();
				    
					proc.updateStockTRCFlag(new BigInteger(reqSubDtlId));				    
				
				}
				
					RequestImplement proc = new RequestImplement();
					proc.updateStockTRC(new BigInteger(RequestDtlIdTRC.getText()));					
					
					RequestStockTrcPrmModel param = new RequestStockTrcPrmModel();
					param.setRequestDtlId(RequestDtlIdTRC.getText());
					
					lstAddApprOwnTRC.setCheckmark(false);
					lstAddApprOwnTRC.setMultiple(false);					

					List<RequestStockTrcModel> results = proc.getStockTRC(param);

					lstAddApprOwnTRC.setModel(new ListModelList<>(results));	
					
					
					lstAddApprOwnTRC.setCheckmark(true);
					lstAddApprOwnTRC.setMultiple(true);	
			}					
	}
	
	@Listen("onClick=#btnCloseAOTRC")
	public void CloseAOTRC() {
		// Only hides the sub-window; its fields and list keep their contents until the next
		// stock-trace open overwrites them.
		winAddApprOwnTRC.setVisible(false);
	}
	
	/**
	 * Hides the detail window and reloads the main owner list, so status changes made here show up
	 * there.
	 */
	@Listen("onClick=#btnCloseAdd")
	public void CloseAO() {
		winAddApprOwn.setVisible(false);
		
		Path pWinApprOwn = new Path("/winApprOwn/");
		Listbox lstApprOwn = (Listbox) new Path(pWinApprOwn, "lstApprOwn").getComponent();
		
		RequestImplement list = new RequestImplement();
		List<ApprMgrViewModel> result = list.getApprOwnView();
		lstApprOwn.setModel(new ListModelList<>(result));	
		
	}
	
	@Listen("onClick=#btnCloseI")
	public void closeFind(){
		winFind.setVisible(false);
	}
	
	/**
	 * Builds a FindRequestPrmModel from the find window, replaces the main list with the result of
	 * findListApprOwner, then hides the find window. Both dates are required; if either is empty,
	 * a message is shown and no search runs.
	 */
	@Listen("onClick=#btnFindI")
	 public void FindApprOwner(){
		String st = "";
		
		Path pWinFindRequest = new Path("/winApprOwn/winFind");
		Textbox tReqNo = (Textbox) new Path(pWinFindRequest, "txtFindRequestNo").getComponent();
		Datebox tReqDF = (Datebox) new Path(pWinFindRequest, "dtFindFrom").getComponent();
		Datebox tReqDT = (Datebox) new Path(pWinFindRequest, "dtFindTo").getComponent();
		Combobox cStatus = (Combobox) new Path(pWinFindRequest, "cbxStatusFind").getComponent();
		
		// Both formatters use the same day-month-year pattern, so the backend receives the dates
		// as text in that form.
		final SimpleDateFormat rdf = new SimpleDateFormat("dd-MM-yyyy");
		final SimpleDateFormat rdt = new SimpleDateFormat("dd-MM-yyyy");		
		
		Path pWinRequest = new Path("/winApprOwn");
		Listbox lReq = (Listbox) new Path(pWinRequest, "lstApprOwn").getComponent();
			
		FindRequestPrmModel param = new FindRequestPrmModel();
		
	
	
		if(tReqDF.getValue() == null || tReqDT.getValue() == null){
			Messagebox.show("Tanggal tidak boleh koseong");
		}else{
		
			param.setRequestDateFrom(rdf.format(tReqDF.getValue()));
			param.setRequestDateTo(rdt.format(tReqDT.getValue()));
			param.setRequestNo(tReqNo.getText());
			param.setUserId(parUserId);	
			
			// Maps the combobox label to a status code through independent checks. For example,
			// "Rejected by Owner" gives "6" and "Waiting Final Approval" gives "3". A label that
			// matches none of them, including an empty one, leaves st as the empty string.
			if(cStatus.getValue().trim().equals("Cancel"))st = "0";
			if(cStatus.getValue().trim().equals("Waiting Final Approval"))st = "3";
			if(cStatus.getValue().trim().equals("Approved"))st = "4";
			if(cStatus.getValue().trim().equals("Rejected by Atasan"))st = "5";
			if(cStatus.getValue().trim().equals("Rejected by Owner"))st = "6";
			
			param.setStatusId(st);
			

			
			RequestImplement list = new RequestImplement();
			List<ApprMgrViewModel> result = list.findListApprOwner(param);

			lReq.setModel(new ListModelList<>(result));	
		
			winFind.setVisible(false);
		
		}
	}
}
