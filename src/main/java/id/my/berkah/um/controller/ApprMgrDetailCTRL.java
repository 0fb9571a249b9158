/*
 * Drives the manager approval detail window of a request. Submit, approve and reject each show an
 * OK/Cancel box, and only the OK callback runs the matching Ok method that writes through
 * RequestImplement and then updates buttons and status text. A stock sub-window is filled for one
 * chosen line and lets stock rows be flagged. A find dialog reloads the main approval list. Most
 * components are looked up by absolute Path under /winApprMgr, so these methods depend on that
 * page tree and fail with a cast or null error if it changes.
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
import java.util.ArrayList;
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

public class ApprMgrDetailCTRL extends SelectorComposer <Component>
{

	/**
	 * Read once per composer. Index 0 is passed as the acting user id to status updates and the
	 * email lookup, and index 1 must be non-null for toUpperCase.
	 */
	private final String[] global = ParameterGlobal.getParameterGlobal();
	
	public String parUserId = global[0];
	public String parUserName = global[1].toUpperCase();
	public String parResponId = global[2];
	
	@Wire
	Listbox lstAddApprMgr;
	
	@Wire
	Window winAddApprMgrTRC;
	
	@Wire
	Window winAddApprMgr;
	
	@Wire
	Window winDetailUserAppr;
	
	@Listen("onClick=#btnSubmitAdd")
	public void SubmitApprMgr()
	{
		Messagebox.show("Anda yakin data akan disubmit ?" 
		 		, "System Confirmation" 
		 		, Messagebox.OK | Messagebox.CANCEL
		 		, "z-msgbox z-msgbox-question"
				, new EventListener() 
		 		{
			 		public void onEvent(Event e) 
		 			{
		 				// Cancel leaves everything unchanged; only OK leads to a database write.
		 				if("onCancel".equals(e.getName())) 
					 	{
					 	} 
		 				else if("onOK".equals(e.getName())) 
				 		{
				 			OkSubmitApprMgr();
				 		}
		 			
		 		}	 
		 		});
		 	}
	
	public void OkSubmitApprMgr()
	{
	    Path parent = new Path("/winApprMgr/winAddApprMgr");
	    
	    Textbox RequestHdrId = (Textbox) new Path(parent, "txtRequestHdrIdAdd").getComponent();
	    Button btnSTRC = (Button) new Path(parent, "btnSTRCAdd").getComponent();
	    Button btnSubmit = (Button) new Path(parent, "btnSubmitAdd").getComponent();
	    // With no selected row the user only gets a message and nothing is written.
	    Iterator<Listitem> iterator= lstAddApprMgr.getSelectedItems().iterator();
	   
	    if(!iterator.hasNext())
	    {
	    	Messagebox.show("Tidak ada data yang akan diSubmit !");
	    }
	    else
	    {
	     while(iterator.hasNext())
	     {
	      
	    	 Listitem listitem = iterator.next();
	    	 // Cell index 8 of each row must hold a numeric detail id, or BigInteger throws and
	    	 // later rows are not flagged.
	    	 Listcell lrequestDtlId =(Listcell) listitem.getChildren().get(8);
	         String requestDtlId = lrequestDtlId.getLabel();
	         
	         RequestImplement proc = new RequestImplement();
	         proc.updateApprMgrFlag(new BigInteger(requestDtlId));
	      }
	     
	     RequestImplement proc = new RequestImplement();
	     // The header-level update runs once, after every selected line has been flagged.
	     proc.updateApprMgrList(new BigInteger(RequestHdrId.getText()));
	     
	     RequestViewAddDtlPrmModel param = new RequestViewAddDtlPrmModel();
		  param.setRequestHdrId(RequestHdrId.getText());
		  
		  lstAddApprMgr.setCheckmark(false);
		  lstAddApprMgr.setMultiple(false);
		  
		  // The reload follows the updates so the list shows the new flags, now without
		  // checkmarks. Stock becomes available and submit is locked.
		  List<RequestViewAddDtlModel> result = proc.getRequestViewAddDtl(param);
		  lstAddApprMgr.setModel(new ListModelList(result));
		  
		  btnSTRC.setDisabled(false);
		  btnSubmit.setDisabled(true);

	    }
	}
	
	@Listen("onClick=#btnApproveAdd")
	public void ApproveMgr()
	{
		Messagebox.show("Anda yakin data akan diapprove ?" 
		 		, "System Confirmation" 
		 		, Messagebox.OK | Messagebox.CANCEL
		 		, "z-msgbox z-msgbox-question"
				, new EventListener() 
		 		{
			 		public void onEvent(Event e) 
		 			{
		 				if("onCancel".equals(e.getName())) 
					 	{ 		
					 	} 
		 				else if("onOK".equals(e.getName())) 
				 		{
				 			OkApprMgr();
				 		}
		 			
		 		}	 
		 		});
		 	}
	

	public void OkApprMgr()
	{
	    Path parent = new Path("/winApprMgr/winAddApprMgr");
	    
	    Textbox RequestHdrId = (Textbox) new Path(parent, "txtRequestHdrIdAdd").getComponent();
	    Listbox listAdd = (Listbox) new Path(parent, "lstAddApprMgr").getComponent();
	    Textbox StatusId = (Textbox) new Path(parent, "txtStatusId").getComponent();
	    Textbox Status = (Textbox) new Path(parent, "txtStatus").getComponent();

	    Button btnSubmit = (Button) new Path(parent, "btnSubmitAdd").getComponent();
	    Button btnSTRC = (Button) new Path(parent, "btnSTRCAdd").getComponent();
	    Button btnApprove = (Button) new Path(parent, "btnApproveAdd").getComponent();
	    Button btnReject = (Button) new Path(parent, "btnRejectAdd").getComponent();
	    Button btnCloseA = (Button) new Path(parent, "btnCloseAdd").getComponent();

	    // The selection is copied because setModel inside the loop replaces the items; iterating
	    // the live selection would then see it change.
	    Iterator<Listitem> iterator= new ArrayList<Listitem>(listAdd.getSelectedItems()).iterator();

	     while(iterator.hasNext())
	     {
	    	 Listitem listitem = iterator.next();
	    	 Listcell lrequestDtlId =(Listcell) listitem.getChildren().get(8);
	         String requestDtlId = lrequestDtlId.getLabel();
	         	
	         RequestImplement proc = new RequestImplement();
	         proc.updateApprMgrFlag(new BigInteger(requestDtlId));
	         // The header update and the list reload run on each pass, once per selected line.
	         proc.updateApprMgrList1(new BigInteger(RequestHdrId.getText()));
	         
	         RequestViewAddDtlPrmModel param = new RequestViewAddDtlPrmModel();
	         param.setRequestHdrId(RequestHdrId.getText());
			  
	         listAdd.setCheckmark(false);
	         listAdd.setMultiple(false);
			  
	         List<RequestViewAddDtlModel> result = proc.getRequestViewAddDtl(param);
	         listAdd.setModel(new ListModelList(result));
	      }

	     // Every action button is disabled and only close stays enabled, so the decided request
	     // cannot be acted on again from this window.
	     btnSubmit.setDisabled(true);
	     btnSTRC.setDisabled(true);
	     btnApprove.setDisabled(true);
	     btnReject.setDisabled(true);
	     btnCloseA.setDisabled(false);
     
	    // Runs even when no row was selected: the loop above is then skipped, but the request
	    // still moves to status 3.
	    RequestImplement proc = new RequestImplement();
	    ApprUpdateStatusPrmModel param = new ApprUpdateStatusPrmModel();
	    param.setRequestHdrId(RequestHdrId.getText());
	    param.setStatusId("3");
	    param.setApprBy("MGR");
	    param.setUserId(parUserId);
	    proc.updateApprStatus(param);
	    
	    StatusId.setText("3");
	    Status.setText("Waiting Final Approval");
	    
	    
        lstAddApprMgr.setCheckmark(false);
        lstAddApprMgr.setMultiple(false);
	}
	
	@Listen("onClick=#btnRejectAdd")
	public void RejectMgr()
	{
		 Messagebox.show("Anda yakin data akan direject ?" 
		 		, "System Confirmation" 
		 		, Messagebox.OK | Messagebox.CANCEL
		 		, "z-msgbox z-msgbox-question"
				, new EventListener() 
		 		{
			 		public void onEvent(Event e) 
		 			{
		 				if("onCancel".equals(e.getName())) 
					 	{
					 	} 
		 				else if("onOK".equals(e.getName())) 
				 		{
				 			OkRejectMgr();
				 		}
		 			
		 		}	 
		 		});
		 	}
	
	public void OkRejectMgr()
	{
	    Path parent = new Path("/winApprMgr/winAddApprMgr");

	    Textbox RequestHdrId = (Textbox) new Path(parent, "txtRequestHdrIdAdd").getComponent();
	    Textbox StatusId = (Textbox) new Path(parent, "txtStatusId").getComponent();
	    Textbox Status = (Textbox) new Path(parent, "txtStatus").getComponent();
	    
	    Button btnSubmit = (Button) new Path(parent, "btnSubmitAdd").getComponent();
	    Button btnSTRC = (Button) new Path(parent, "btnSTRCAdd").getComponent();
	    Button btnApprove = (Button) new Path(parent, "btnApproveAdd").getComponent();
	    Button btnReject = (Button) new Path(parent, "btnRejectAdd").getComponent();
	    Button btnCloseA = (Button) new Path(parent, "btnCloseAdd").getComponent();
     
	     // Reject writes no line flags; it only sets the whole request to status 5 and locks the
	     // action buttons.
	     btnSubmit.setDisabled(true);
	     btnSTRC.setDisabled(true);
	     btnApprove.setDisabled(true);
	     btnReject.setDisabled(true);
	     btnCloseA.setDisabled(false);
	    
	    RequestImplement proc = new RequestImplement();
	    ApprUpdateStatusPrmModel param = new ApprUpdateStatusPrmModel();
	    param.setRequestHdrId(RequestHdrId.getText());
	    param.setStatusId("5");
	    param.setApprBy("MGR");
	    param.setUserId(parUserId);
	    proc.updateApprStatus(param);
	    
	    StatusId.setText("5");
	    Status.setText("Rejected By Mgr");
	    
        lstAddApprMgr.setCheckmark(false);
        lstAddApprMgr.setMultiple(false);
	    
	}
	
	//ke Stock TRC
	@Listen("onClick=#btnSTRCAdd")
	public void StockTrcMgr()
	{
		Path parent = new Path("/winApprMgr/winAddApprMgr");
		Listbox lstAddApprMgr = (Listbox) new Path(parent, "lstAddApprMgr").getComponent();
  
	  		 Path parent1 = new Path("/winApprMgr/winAddApprMgr/winAddApprMgrTRC");
	  		 Textbox buIdTRC = (Textbox) new Path(parent1, "txtBUIdAMTRC").getComponent();
	  		 Textbox buCodeTRC = (Textbox) new Path(parent1, "txtBUCodeAMTRC").getComponent();
	  		 Textbox buDescTRC = (Textbox) new Path(parent1, "txtBUDescAMTRC").getComponent();
	  		 Textbox whIdTRC = (Textbox) new Path(parent1, "txtWHIdAMTRC").getComponent();
	  		 Textbox whCodeTRC = (Textbox) new Path(parent1, "txtWHCodeAMTRC").getComponent();
	  		 Textbox whDescTRC = (Textbox) new Path(parent1, "txtWHDescAMTRC").getComponent();
	  		 Textbox requestDtlIdTRC = (Textbox) new Path(parent1, "txtRequestDtlIdAMTRC").getComponent();
	  		 Listbox lstAddApprMgrTRC = (Listbox) new Path(parent1, "lstAddApprMgrTRC").getComponent();
	  		
	  		 // Reads the selection from the model, so the model must implement Selectable, as
	  		 // ListModelList does. Only the first element from the set's iterator is used, even
	  		 // when several rows are selected.
	  		 Set<RequestViewAddDtlModel> selection = ((Selectable<RequestViewAddDtlModel>)lstAddApprMgr.getModel()).getSelection();
		
	  		 if(selection != null && !selection.isEmpty()) 
	  		 {
	  		  
	  		 RequestViewAddDtlModel selected = selection.iterator().next();
	  		 String requestDtlId = selected.getRequestDtlId();
	  		 String buId = selected.getBuId();
	  		 String buCode = selected.getBuCode();
	  		 String buDesc = selected.getBuDesc();
	  		 String whId = selected.getWhId();
	  		 String whCode = selected.getWhCode();
	  		 String whDesc = selected.getWhDesc();
	  		
	  		 // The detail id kept in the hidden sub-window textbox is what SubmitAMTRC later
	  		 // reads, so this method must run before that submit.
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
	  		 lstAddApprMgrTRC.setModel(new ListModelList(results));
	  		
	  		 // Switched off and then on; the final state is checkmark multi-select, so several
	  		 // stock rows can be picked.
	  		 lstAddApprMgrTRC.setCheckmark(false);
			 lstAddApprMgrTRC.setMultiple(false);
			  
			 lstAddApprMgrTRC.setCheckmark(true);
			 lstAddApprMgrTRC.setMultiple(true);
			
	  		 // The wired window is shown modally and only hidden on close, so its textboxes keep
	  		 // values until the next time it is opened.
	  		 winAddApprMgrTRC.setVisible(true);
  	    	 winAddApprMgrTRC.doModal();
		
	  		 }
	  		 else
	  		 {
	  		  Messagebox.show("Tidak ada data yang dipilih !","AZEC-System Confirmation", Messagebox.OK,Messagebox.INFORMATION);
	  		 }
	}
	
	
	@Listen("onClick=#btnSubmitAMTRC")
	public void SubmitAMTRC()
	{
	    Path parent = new Path("/winApprMgr/winAddApprMgr/winAddApprMgrTRC");
	    
	    Textbox RequestDtlIdTRC = (Textbox) new Path(parent, "txtRequestDtlIdAMTRC").getComponent();
	    Listbox lstAddApprMgrTRC = (Listbox) new Path(parent, "lstAddApprMgrTRC").getComponent();
	    
	    Iterator<Listitem> iterator= lstAddApprMgrTRC.getSelectedItems().iterator();

	    if(!iterator.hasNext())
	    {
	    	Messagebox.show("Tidak ada data yang akan diSubmit !");
	    }
	    else
	    {
	     while(iterator.hasNext())
	     {

	    	 Listitem listitem = iterator.next();
	    	 // Cell index 4 of each stock row must hold a numeric sub-detail id.
	    	 Listcell requestSubDtlId =(Listcell) listitem.getChildren().get(4);
	         String reqSubDtlId = requestSubDtlId.getLabel();
	         
	         		 
	         RequestImplement proc = new RequestImplement();
	         proc.updateStockTRCFlag(new BigInteger(reqSubDtlId));
	      }
	     
	     RequestImplement proc = new RequestImplement();
	     // Uses the detail id stored by StockTrcMgr, after every selected stock row is flagged.
	     proc.updateStockTRC(new BigInteger(RequestDtlIdTRC.getText()));
	     
	     RequestStockTrcPrmModel param = new RequestStockTrcPrmModel();
		  param.setRequestDtlId(RequestDtlIdTRC.getText());
		  
		  lstAddApprMgrTRC.setCheckmark(false);
		  lstAddApprMgrTRC.setMultiple(false);
		  
		  List<RequestStockTrcModel> results = proc.getStockTRC(param);
		  lstAddApprMgrTRC.setModel(new ListModelList(results));
		  
		  // Checkmark multi-select is turned back on after the reload so further rows can be
		  // submitted.
		  lstAddApprMgrTRC.setCheckmark(true);
		  lstAddApprMgrTRC.setMultiple(true);
	    }
	}
	
	@Listen("onClick=#btnCloseAMTRC")
	public void CloseAMTRC() 
	{
		// Hidden rather than detached, so StockTrcMgr can show the same window again.
		winAddApprMgrTRC.setVisible(false);
	}
	
	@Listen("onClick=#btnCloseAdd")
	public void CloseAM() 
	{
		winAddApprMgr.setVisible(false);
	}
	
	@Listen("onClick=#btnUserAppr")
	public void DetailUser()
	{
		// A new window is built from the page on each click, with no parent and no arguments.
		Window w = (Window) Executions.createComponents("/um/detail_user_appr.zul", null, null);
		w.doModal();	
	}
	
	@Listen("onClick=#btnFind")
	public void FindApprMgr()
	{	
	 String st="";
	 Path parent = new Path("/winApprMgr/winFind");
	 Window wFind = (Window) new Path(parent, "winFind").getComponent();
	 Textbox tReqNo = (Textbox) new Path(parent, "txtFindRequestNo").getComponent();
	 Datebox tReqDF = (Datebox) new Path(parent, "dtFindFrom").getComponent();
	 Datebox tReqDT = (Datebox) new Path(parent, "dtFindTo").getComponent();
	 Combobox cStatus = (Combobox) new Path(parent, "cbxStatusFind").getComponent();

	 SimpleDateFormat rdf = new SimpleDateFormat("dd-MM-yyyy");
	 SimpleDateFormat rdt = new SimpleDateFormat("dd-MM-yyyy");
	 
	 Path parent1 = new Path("/winApprMgr");
	 Listbox lReq = (Listbox) new Path(parent1, "lstApprMgr").getComponent();
		
	 FindRequestPrmModel param = new FindRequestPrmModel();	
	 
	 // Both dates are required. The request number may be empty and is passed as typed.
	 if(tReqDF.getValue() != null && tReqDT.getValue() != null)
	 {
		 RequestImplement list = new RequestImplement();
		 // Results are filtered by the email of the logged-in user, stored as the manager email.
		 String emailUser = list.getEmailUser(new BigInteger(parUserId));
		 param.setEmailMgr(emailUser);
		 param.setRequestDateFrom(rdf.format(tReqDF.getValue()));
		 param.setRequestDateTo(rdt.format(tReqDT.getValue()));
		 param.setRequestNo(tReqNo.getText());
		 param.setUserId(parUserId);
		 
		// Maps status text to an id. Cancel sets 0 and then matches none of the later checks, so 0
		// stays. Approved gives 4, and any unknown or empty text leaves an empty string.
		if (cStatus.getValue().trim().equals("Cancel")) {st="0";}
		if (cStatus.getValue().trim().equals("Draft")) {st="1";} 
		else if (cStatus.getValue().trim().equals("Waiting Head Approval")) {st="2";}
		else if (cStatus.getValue().trim().equals("Waiting Final Approval")) {st="3";}
		else if (cStatus.getValue().trim().equals("Approved")) {st="4";}
		else if (cStatus.getValue().trim().equals("Rejected by Atasan")) {st="5";}
		else if (cStatus.getValue().trim().equals("Rejected by Owner")) {st="6";}
		param.setStatusId(st);

		List<ApprMgrViewModel> result = list.findListApprMgr(param);
		lReq.setModel(new ListModelList(result));
		// The find window is hidden only after a successful search; on a date error it stays open.
		wFind.setVisible(false);
	  }
	  else
	  {
			Messagebox.show("Tanggal tidak boleh kosong");
	  }
	 }
	   
	@Listen("onClick=#btnClose")
	public void close()
	{
	 	Path parent = new Path("/winApprMgr/winFind");
	 	Window wFindCl = (Window) new Path(parent, "winFind").getComponent();
		// Hides the find window without searching.
		wFindCl.setVisible(false);
	}

}
