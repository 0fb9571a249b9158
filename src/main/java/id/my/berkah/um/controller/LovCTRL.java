/*
 * Drives three lookup popups opened from the monitoring search window at /winMonitoring/winFind:
 * one for GBU, one for request numbers and one for users. Each popup list fills itself on its
 * onCreate event and is refilled by a find button or by the Enter key in its search box. A
 * double-click writes the chosen row back into components of winFind and detaches the popup. The
 * GBU and user queries read their filters (request number, status, date range) from winFind each
 * time they run, so the results depend on what winFind holds at that moment. Each query uses a new
 * RequestImplement created for that call.
 */
package id.my.berkah.um.controller;

import id.my.berkah.um.implement.RequestImplement;
import id.my.berkah.um.model.LovUserModel;
import id.my.berkah.um.model.MonitoringLovGBU;
import id.my.berkah.um.model.MonitoringLovRequest;
import id.my.berkah.um.model.prmMonitoringGBUModel;
import id.my.berkah.um.model.prmMonitoringLovUserModel;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Set;

import org.zkoss.zk.ui.Component;
import org.zkoss.zk.ui.Path;
import org.zkoss.zk.ui.select.SelectorComposer;
import org.zkoss.zk.ui.select.annotation.Listen;
import org.zkoss.zk.ui.select.annotation.Wire;
import org.zkoss.zul.Combobox;
import org.zkoss.zul.Datebox;
import org.zkoss.zul.Label;
import org.zkoss.zul.ListModelList;
import org.zkoss.zul.Listbox;
import org.zkoss.zul.Messagebox;
import org.zkoss.zul.Textbox;
import org.zkoss.zul.Window;
import org.zkoss.zul.ext.Selectable;

/**
 * Handlers are bound by component ID, so a handler fires only in a window that contains the
 * component named in its selector.
 */
public class LovCTRL extends SelectorComposer<Component> {

	// Wired
	@Wire
	Listbox listGBU,listUser,listRequest;
	
	@Wire
	Window winlovGBu,winlovUser,winlovReq;
	
	@Wire
	Textbox txtFindReq,txtFindGBu,txtFindUser;
	
	@Wire
	Label lblUserId;
	
	public static String gbuId="";
	
	
	
	
	@Listen("onDoubleClick=#listGBU")
	public void getValueGBU(){
		// The cast needs a Selectable model, as the ListModelList set by LovGBU and the GBU search
		// handlers is.
		Set<MonitoringLovGBU> selection = ((Selectable<MonitoringLovGBU>) listGBU.getModel()).getSelection();
		// Only the first element of the selection set is used. With nothing selected the popup
		// stays open and a message box is shown instead.
		if(selection != null && !selection.isEmpty()){
			// winFind must exist at this absolute path with components txtGBU and lblGbuId; the ID
			// goes to the label and the description to the text box.
			Path parent = new Path("/winMonitoring/winFind");			
			Textbox txtGBU 		= (Textbox)new Path(parent,"txtGBU").getComponent();
			Label lblGbuId	 	= (Label)new Path(parent,"lblGbuId").getComponent();			
			
			MonitoringLovGBU selected = selection.iterator().next();
			
			lblGbuId.setValue(selected.getGbuId());
			String gbuDesc = selected.getGbuDesc();
			txtGBU.setText(gbuDesc);
			// Detaching closes the popup, and it happens only after both values have been written
			// back.
			winlovGBu.detach();
			
			
			
			
		}else{
			Messagebox.show(" Tidak ada GBU yang di pilih");
		}
	}
	
	
	@Listen("onDoubleClick=#listRequest")
	public void getValueRequest(){
		Set<MonitoringLovRequest> selection = ((Selectable<MonitoringLovRequest>) listRequest.getModel()).getSelection();
		if(selection != null && !selection.isEmpty()){
			Path parent = new Path("/winMonitoring/winFind");	
			MonitoringLovRequest selected = selection.iterator().next();			
			String ReqNo = selected.getReqNo();
			// The chosen number goes into the same txtFindRequestNo box that the GBU and user
			// lookups read as their request filter, so picking a request here narrows those lists
			// later.
			Textbox txtReqNo 		= (Textbox)new Path(parent,"txtFindRequestNo").getComponent();			
			txtReqNo.setText(ReqNo);
			winlovReq.detach();
		}else{
			Messagebox.show(" Tidak ada Request No yang di pilih");
		}
	}
	
	@Listen("onDoubleClick=#listUser")
	public void getValueUser(){
		Set<LovUserModel> selection = ((Selectable<LovUserModel>) listUser.getModel()).getSelection();
		if(selection != null && !selection.isEmpty()){
			Path parent = new Path("/winMonitoring/winFind");			
			// These paths resolve to winFind's components, not to this popup's wired lblUserId and
			// txtFindUser fields. The local txtFindUser below shadows the wired field of the same
			// name, so the user name lands on the search page.
			Label lblUser	 	= (Label)new Path(parent,"lblUserId").getComponent();					
			LovUserModel selected = selection.iterator().next();
			lblUser.setValue(selected.getUserId());
			String userName = selected.getUserName();
			Textbox txtFindUser 		= (Textbox)new Path(parent,"txtFindUser").getComponent();		
			txtFindUser.setText(userName);
			winlovUser.detach();
			
		}else{
			Messagebox.show(" Tidak ada User yang di pilih");
		}
	}
	
	/**
	 * Runs when the GBU list is created and filters by winFind's request number and status. The
	 * GBU description is set to "", so no keyword is applied on first load.
	 */
	@Listen("onCreate=#listGBU")
	public void LovGBU(){
		
		Path parent = new Path("/winMonitoring/winFind");
		String st ="";
		Textbox txtReqNo 	= (Textbox)new Path(parent,"txtFindRequestNo").getComponent();	
		Combobox cStatus 	= (Combobox)new Path(parent,"cbxStatusFind").getComponent();
		String reqno = txtReqNo.getText();
		
		RequestImplement list = new RequestImplement();
		prmMonitoringGBUModel par = new prmMonitoringGBUModel();
		
		par.setReqNo(reqno);
		
		// Maps the status combobox label to the code "0" to "6". A label must match exactly after
		// trimming, including case. Any other value, including an empty box, leaves the status as
		// "". The same table appears in LovFindGBU and LovFindGBUOK, and all three must stay the
		// same.
		if(cStatus.getValue().trim().equals("Cancel")){
			st ="0";
		}
		if(cStatus.getValue().trim().equals("Draft")){
			st ="1";
		}
		if(cStatus.getValue().trim().equals("Waiting Head Approval")){
			st ="2";
		}
		if(cStatus.getValue().trim().equals("Waiting Final Approval")){
			st ="3";
		}
		if(cStatus.getValue().trim().equals("Approved")){
			st ="4";
		}
		if(cStatus.getValue().trim().equals("Rejected by Atasan")){
			st ="5";
		}
		if(cStatus.getValue().trim().equals("Rejected by Owner")){
			st ="6";
		}		
		
		par.setStatus(st);
		par.setGbuDesc("");
				
		// The result replaces the list model. It must stay a ListModelList so that getValueGBU can
		// cast the model to Selectable.
		List<MonitoringLovGBU> result = list.getLOVMonitoringGBU(par);
		listGBU.setModel(new ListModelList<MonitoringLovGBU>(result));
	}
	
	/**
	 * Unlike the GBU and user lists, this one reads nothing from winFind. It passes "" to
	 * getLOVMonitoringReq, while typed searches go through getLOVMonitoringReqFind.
	 */
	@Listen("onCreate=#listRequest")
	public void LovRequest(){
		
		String reqno = "";
		RequestImplement list = new RequestImplement();		
		List<MonitoringLovRequest> result = list.getLOVMonitoringReq(reqno);
		listRequest.setModel(new ListModelList<MonitoringLovRequest>(result));
	}

	/**
	 * The button and Enter-key handlers do the same work and both read this popup's own
	 * txtFindReq.
	 */
	@Listen("onClick=#btnFindReq")
	public void LovRequestFind(){
		String reqno = txtFindReq.getText();
		RequestImplement list = new RequestImplement();		
		List<MonitoringLovRequest> result = list.getLOVMonitoringReqFind(reqno);
		listRequest.setModel(new ListModelList<MonitoringLovRequest>(result));
	}
	
	@Listen("onOK=#txtFindReq")
	public void LovRequestFindOK(){
		String reqno = txtFindReq.getText();
		RequestImplement list = new RequestImplement();		
		List<MonitoringLovRequest> result = list.getLOVMonitoringReqFind(reqno);
		listRequest.setModel(new ListModelList<MonitoringLovRequest>(result));
	}
	
	/**
	 * Uses the same filters as LovGBU, plus the typed GBU keyword.
	 */
	@Listen("onClick=#btnFindGBu")
	public void LovFindGBU(){
		
		Path parent = new Path("/winMonitoring/winFind");
		String st ="";
		Textbox txtReqNo 	= (Textbox)new Path(parent,"txtFindRequestNo").getComponent();	
		Combobox cStatus 	= (Combobox)new Path(parent,"cbxStatusFind").getComponent();
		// This local lookup shadows the wired txtFindGBu field, so the keyword is read from the
		// popup's component under the winFind path.
		Textbox txtFindGBu 	= (Textbox)new Path(parent,"winlovGBu/txtFindGBu").getComponent();
		String reqno = txtReqNo.getText();
		
		RequestImplement list = new RequestImplement();
		prmMonitoringGBUModel par = new prmMonitoringGBUModel();
		
		par.setReqNo(reqno);
		
		if(cStatus.getValue().trim().equals("Cancel")){
			st ="0";
		}
		if(cStatus.getValue().trim().equals("Draft")){
			st ="1";
		}
		if(cStatus.getValue().trim().equals("Waiting Head Approval")){
			st ="2";
		}
		if(cStatus.getValue().trim().equals("Waiting Final Approval")){
			st ="3";
		}
		if(cStatus.getValue().trim().equals("Approved")){
			st ="4";
		}
		if(cStatus.getValue().trim().equals("Rejected by Atasan")){
			st ="5";
		}
		if(cStatus.getValue().trim().equals("Rejected by Owner")){
			st ="6";
		}	
		par.setStatus(st);
		par.setGbuDesc(txtFindGBu.getText());
		
		List<MonitoringLovGBU> result = list.getLOVMonitoringGBU(par);
		listGBU.setModel(new ListModelList<MonitoringLovGBU>(result));
	}
	
	/**
	 * Enter-key variant. Unlike LovFindGBU, it reads the keyword from the wired txtFindGBu of
	 * this popup.
	 */
	@Listen("onOK=#txtFindGBu")
	public void LovFindGBUOK(){
		
		Path parent = new Path("/winMonitoring/winFind");
		String st ="";
		Textbox txtReqNo 	= (Textbox)new Path(parent,"txtFindRequestNo").getComponent();	
		Combobox cStatus 	= (Combobox)new Path(parent,"cbxStatusFind").getComponent();		
		String reqno = txtReqNo.getText();
		
		RequestImplement list = new RequestImplement();
		prmMonitoringGBUModel par = new prmMonitoringGBUModel();
		
		par.setReqNo(reqno);
		
		if(cStatus.getValue().trim().equals("Cancel")){
			st ="0";
		}
		if(cStatus.getValue().trim().equals("Draft")){
			st ="1";
		}
		if(cStatus.getValue().trim().equals("Waiting Head Approval")){
			st ="2";
		}
		if(cStatus.getValue().trim().equals("Waiting Final Approval")){
			st ="3";
		}
		if(cStatus.getValue().trim().equals("Approved")){
			st ="4";
		}
		if(cStatus.getValue().trim().equals("Rejected by Atasan")){
			st ="5";
		}
		if(cStatus.getValue().trim().equals("Rejected by Owner")){
			st ="6";
		}	
		par.setStatus(st);
		par.setGbuDesc(txtFindGBu.getText());
		
		List<MonitoringLovGBU> result = list.getLOVMonitoringGBU(par);
		listGBU.setModel(new ListModelList<MonitoringLovGBU>(result));
	}
	
	/**
	 * Filters users by winFind's request number, by its from and to dates, and by the keyword in
	 * this popup's wired txtFindUser.
	 */
	@Listen("onClick=#btnFindUser")
	public void findUser(){
		
		Path parent2 = new Path("/winMonitoring/winFind");
		Textbox txtReqNo 	= (Textbox)new Path(parent2,"txtFindRequestNo").getComponent();		
		Datebox tReqDF 		= (Datebox)new Path(parent2,"dtFindFrom").getComponent();
		Datebox tReqDT 		= (Datebox)new Path(parent2,"dtFindTo").getComponent();		
		String reqno = txtReqNo.getText();
		
		RequestImplement list = new RequestImplement();
		prmMonitoringLovUserModel par = new prmMonitoringLovUserModel();		
		par.setReqNo(reqno);
		// Date filters are sent as "" only when both Dateboxes are empty. The else branch formats
		// both values, so both boxes are expected to hold a date whenever either one does.
		if(tReqDT.getValue() == null && tReqDF.getValue() == null){
			
			par.setReqDateF("");
			par.setReqDateT("");
			par.setUserDesc(txtFindUser.getText());
			
			List<LovUserModel> result = list.getLOVMonitoringUser(par);
			listUser.setModel(new ListModelList<LovUserModel>(result));
			
		}else{
			// Dates are sent as two-digit day, two-digit month and four-digit year joined by
			// hyphens, so day 7 of month 9 becomes 07-09- followed by the year.
			SimpleDateFormat rdf = new SimpleDateFormat("dd-MM-yyyy");
			SimpleDateFormat rdt = new SimpleDateFormat("dd-MM-yyyy");
			String dateFromX = rdf.format(tReqDF.getValue());
			String dateToX = rdt.format(tReqDT.getValue());
			
			par.setReqDateF(dateFromX);
			par.setReqDateT(dateToX);
			par.setUserDesc(txtFindUser.getText());
			
			List<LovUserModel> result = list.getLOVMonitoringUser(par);
			listUser.setModel(new ListModelList<LovUserModel>(result));		
		}		
	}
	
	/**
	 * Enter-key copy of findUser. These two and LovUser must stay in step.
	 */
	@Listen("onOK=#txtFindUser")
	public void findUserOK(){
		
		Path parent2 = new Path("/winMonitoring/winFind");
		Textbox txtReqNo 	= (Textbox)new Path(parent2,"txtFindRequestNo").getComponent();		
		Datebox tReqDF 		= (Datebox)new Path(parent2,"dtFindFrom").getComponent();
		Datebox tReqDT 		= (Datebox)new Path(parent2,"dtFindTo").getComponent();		
		String reqno = txtReqNo.getText();
		
		RequestImplement list = new RequestImplement();
		prmMonitoringLovUserModel par = new prmMonitoringLovUserModel();		
		par.setReqNo(reqno);
		if(tReqDT.getValue() == null && tReqDF.getValue() == null){
			
			par.setReqDateF("");
			par.setReqDateT("");
			// The keyword is read from the wired txtFindUser of this popup, the same box whose
			// Enter key triggers this handler.
			par.setUserDesc(txtFindUser.getText());
			
			List<LovUserModel> result = list.getLOVMonitoringUser(par);
			listUser.setModel(new ListModelList<LovUserModel>(result));
			
		}else{
			SimpleDateFormat rdf = new SimpleDateFormat("dd-MM-yyyy");
			SimpleDateFormat rdt = new SimpleDateFormat("dd-MM-yyyy");
			String dateFromX = rdf.format(tReqDF.getValue());
			String dateToX = rdt.format(tReqDT.getValue());
			
			par.setReqDateF(dateFromX);
			par.setReqDateT(dateToX);
			par.setUserDesc(txtFindUser.getText());
			
			List<LovUserModel> result = list.getLOVMonitoringUser(par);
			listUser.setModel(new ListModelList<LovUserModel>(result));		
		}		
	}
	
	/**
	 * On creation it applies the same three winFind filters plus whatever the popup's txtFindUser
	 * already holds, so text present at creation narrows the first list.
	 */
	@Listen("onCreate=#listUser")
	public void LovUser(){
		
		Path parent2 = new Path("/winMonitoring/winFind");
		Textbox txtReqNo 	= (Textbox)new Path(parent2,"txtFindRequestNo").getComponent();		
		Datebox tReqDF 		= (Datebox)new Path(parent2,"dtFindFrom").getComponent();
		Datebox tReqDT 		= (Datebox)new Path(parent2,"dtFindTo").getComponent();		
		String reqno = txtReqNo.getText();
		
		RequestImplement list = new RequestImplement();
		prmMonitoringLovUserModel par = new prmMonitoringLovUserModel();		
		par.setReqNo(reqno);
		if(tReqDT.getValue() == null && tReqDF.getValue() == null){
			
			par.setReqDateF("");
			par.setReqDateT("");
			par.setUserDesc(txtFindUser.getText());
			
			List<LovUserModel> result = list.getLOVMonitoringUser(par);
			listUser.setModel(new ListModelList<LovUserModel>(result));
			
		}else{
			SimpleDateFormat rdf = new SimpleDateFormat("dd-MM-yyyy");
			SimpleDateFormat rdt = new SimpleDateFormat("dd-MM-yyyy");
			String dateFromX = rdf.format(tReqDF.getValue());
			String dateToX = rdt.format(tReqDT.getValue());
			
			par.setReqDateF(dateFromX);
			par.setReqDateT(dateToX);
			par.setUserDesc(txtFindUser.getText());
			
			List<LovUserModel> result = list.getLOVMonitoringUser(par);
			listUser.setModel(new ListModelList<LovUserModel>(result));		
		}		
	}
	
	/**
	 * Each close button detaches its popup without writing anything back to winFind.
	 */
	@Listen("onClick=#btnCloseGBU")
	public void doCloseGBU(){
		winlovGBu.detach();
	}
	@Listen("onClick=#btnCloseReq")
	public void doCloseReq(){
		winlovReq.detach();
	}
	@Listen("onClick=#btnCloseUser")
	public void doCloseUser(){
		winlovUser.detach();
	}
	
	
}
