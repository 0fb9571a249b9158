/*
 * Drives the owner approval list. It fills the list from getApprOwnView when the listbox is
 * created and again on refresh, and it opens the find window. On the edit button or a double-click
 * it copies the first selected row into the detail window, loads that request's detail lines and
 * sets which buttons are active. Only status "3" leaves Submit, Approve and Reject usable with
 * multi-select checkmarks; any other status opens the window read-only with just Close active.
 */
package id.my.berkah.um.controller;

import id.my.berkah.um.implement.RequestImplement;
import id.my.berkah.um.model.ApprMgrViewModel;
import id.my.berkah.um.model.RequestViewAddDtlModel;
import id.my.berkah.um.model.RequestViewAddDtlPrmModel;
import id.my.berkah.util.ParameterGlobal;

import java.util.List;
import java.util.Set;

import org.zkoss.zk.ui.Component;
import org.zkoss.zk.ui.Path;
import org.zkoss.zk.ui.select.SelectorComposer;
import org.zkoss.zk.ui.select.annotation.Listen;
import org.zkoss.zk.ui.select.annotation.Wire;
import org.zkoss.zul.Button;
import org.zkoss.zul.ListModelList;
import org.zkoss.zul.Listbox;
import org.zkoss.zul.Paging;
import org.zkoss.zul.Textbox;
import org.zkoss.zul.Window;
import org.zkoss.zul.ext.Selectable;

public class ApprOwnerMainCTRL extends SelectorComposer<Component> {


	/**
	 * The array needs at least two entries with a non-null second one, because the name is
	 * upper-cased during construction.
	 */
	private final String[] global = ParameterGlobal.getParameterGlobal();
	public String parUserId= global[0];
	public String parUserName=global[1].toUpperCase();

	@Wire
	Window winAddApprOwn, winFind;
	@Wire
	Paging ownerPaging;
	@Wire
	Listbox lstApprOwn;
	/**
	 * Runs once when the listbox is created, using the same query and paging rule as the refresh
	 * button.
	 */
	@Listen("onCreate=#lstApprOwn")
	public void ApprOwnView() {
		RequestImplement list = new RequestImplement();
		List<ApprMgrViewModel> result = list.getApprOwnView();
		
		
		lstApprOwn.setModel(new ListModelList<>(result));
		int rows = result.size();
		// The paging bar is visible only when there are fewer than 10 rows: 9 rows show it, and 10
		// or more hide it.
		if(rows < 10){
			ownerPaging.setVisible(true);
		}else{
			ownerPaging.setVisible(false);
		}
	}
	
	@Listen("onClick=#tbFind")
	public void findRequest() {
		winFind.setVisible(true);
		winFind.doModal();
	}
	
	@Listen("onClick=#tbRefresh")
	public void RefreshRequestView() {
		
		RequestImplement list = new RequestImplement();
		List<ApprMgrViewModel> result = list.getApprOwnView();
		
		lstApprOwn.setModel(new ListModelList<>(result));
		
		int rows = result.size();
		if(rows < 10){
			ownerPaging.setVisible(true);
		}else{
			ownerPaging.setVisible(false);
		}
	}
	
	@Listen("onClick=#tbEdit")
	public  void tbEdit (){
		ShowWinEditRequest();
	}
	
	@Listen("onDoubleClick=#lstApprOwn")
	public  void onDoubleList (){
		ShowWinEditRequest();
	}
	
	/**
	 * Uses the first entry of the list model's selection. With nothing selected, nothing happens
	 * and the detail window stays hidden.
	 */
	public void ShowWinEditRequest() {
		
		Path pRequest = new Path("/winApprOwn/winAddApprOwn");
		Textbox txtUserName = (Textbox) new Path(pRequest, "txtUserNameAdd").getComponent();
		Textbox txtRequestHdrId = (Textbox) new Path(pRequest, "txtRequestHdrIdAdd").getComponent();
		Textbox txtResponsibilityName = (Textbox) new Path(pRequest, "txtResponsibilityNameAdd").getComponent();
		Textbox txtTypeDesc = (Textbox) new Path(pRequest, "txtTypeDesc").getComponent();
		Textbox txtRequestNo = (Textbox) new Path(pRequest, "txtRequestNoAdd").getComponent();
		Textbox txtRequestDate = (Textbox) new Path(pRequest, "txtRequestDateAdd").getComponent();
		Textbox txtStatus = (Textbox) new Path(pRequest, "txtStatus").getComponent();
		Textbox txtStatusId = (Textbox) new Path(pRequest, "txtStatusId").getComponent();	
		Textbox txtUserId = (Textbox) new Path(pRequest, "txtUserId").getComponent();
		
		Button btnSubmit = (Button) new Path(pRequest, "btnSubmitAdd").getComponent();
		Button btnSTRC = (Button) new Path(pRequest, "btnSTRCAdd").getComponent();
		Button btnApprove = (Button) new Path(pRequest, "btnApproveAdd").getComponent();
		Button btnReject = (Button) new Path(pRequest, "btnRejectAdd").getComponent();
		Button btnCloseA = (Button) new Path(pRequest, "btnCloseAdd").getComponent();
		
		Listbox lstAddApprOwn = (Listbox) new Path(pRequest, "lstAddApprOwn").getComponent();
	
		Set<ApprMgrViewModel> selection = (Set<ApprMgrViewModel>) ((Selectable) lstApprOwn.getModel()).getSelection();
		if (selection != null && !selection.isEmpty()) {
			ApprMgrViewModel selected = selection.iterator().next();
			
			txtUserName.setText(selected.getUserName());
			txtRequestHdrId.setText(selected.getRequestHdrId());
			txtResponsibilityName.setText(selected.getResponsibilityName());
			
			txtRequestNo.setText(selected.getRequestNo());
			txtRequestDate.setText(selected.getRequestDate());
			txtStatus.setText(selected.getStatusDesc());
			txtStatusId.setText(selected.getStatusId());
			txtTypeDesc.setText(selected.getReqMode());
			txtUserId.setText(selected.getUserId());
			
			
			final RequestViewAddDtlPrmModel param = new RequestViewAddDtlPrmModel();
			param.setRequestHdrId(txtRequestHdrId.getText());
			
			RequestImplement list = new RequestImplement();
			
			// The modes are turned off, the detail model is replaced, and the modes are turned
			// back on. The list therefore opens with no lines checked and ready for multiple
			// checks.
			lstAddApprOwn.setCheckmark(false);
			lstAddApprOwn.setMultiple(false);

			List<RequestViewAddDtlModel> result = list.getRequestViewAddDtl(param);
			lstAddApprOwn.setModel(new ListModelList<>(result));
			
			lstAddApprOwn.setCheckmark(true);
			lstAddApprOwn.setMultiple(true);
			
		   // Status "3", which the find window labels "Waiting Final Approval", enables Submit,
		   // Approve and Reject. Stock trace stays disabled until a submit in the detail window
		   // enables it. A null status id would throw here.
		   if(selected.getStatusId().equals("3")) {
		
			btnSubmit.setDisabled(false);
			btnSTRC.setDisabled(true);
			btnApprove.setDisabled(false);
			btnReject.setDisabled(false);
			btnCloseA.setDisabled(false);

		   }else {
			
			// Every other status gets a read-only list without checkmarks and leaves only Close
			// enabled.
			lstAddApprOwn.setCheckmark(false);
			lstAddApprOwn.setMultiple(false);
			   
			btnSubmit.setDisabled(true);
			btnSTRC.setDisabled(true);
			btnApprove.setDisabled(true);
			btnReject.setDisabled(true);
			btnCloseA.setDisabled(false);

		   }
		   
			winAddApprOwn.setVisible(true);
			winAddApprOwn.doModal();
			
		} 
  }
	
	/**
	 * Bound to the New button but has an empty body, so clicking it does nothing.
	 */
	@Listen("onClick=#tbNew")
	public void ShowWinAddRequest() {
	}	
	
}
