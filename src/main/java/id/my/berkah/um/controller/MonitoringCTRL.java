/*
 * Drives a ZK monitoring screen: it fills the lstMonitoring listbox, filters it through the
 * winFind window, and shows and resends the approval mail for one chosen row through the
 * winResendMail window. Clicking a row copies that row's fields into the resend window's
 * components, which are reached by absolute path under /winMonitoring/winResendMail. The resend
 * button then reads the header id and email back from those same components, so a row must be
 * selected before resendMail has anything to send. The find flow opens lookup windows as children
 * of winFind, maps the status label to a code, queries again and replaces the list model.
 */
package id.my.berkah.um.controller;

import id.my.berkah.um.implement.RequestImplement;
import id.my.berkah.um.model.MonitoringModel;
import id.my.berkah.um.model.prmMonitoringModel;
import id.my.berkah.um.model.sendMailModel;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Set;

import org.zkoss.zk.ui.Component;
import org.zkoss.zk.ui.Executions;
import org.zkoss.zk.ui.Path;
import org.zkoss.zk.ui.select.SelectorComposer;
import org.zkoss.zk.ui.select.annotation.Listen;
import org.zkoss.zk.ui.select.annotation.Wire;
import org.zkoss.zk.ui.util.Clients;
import org.zkoss.zul.Button;
import org.zkoss.zul.Combobox;
import org.zkoss.zul.Datebox;
import org.zkoss.zul.Label;
import org.zkoss.zul.ListModelList;
import org.zkoss.zul.Listbox;
import org.zkoss.zul.Messagebox;
import org.zkoss.zul.Textbox;
import org.zkoss.zul.Window;
import org.zkoss.zul.ext.Selectable;

public class MonitoringCTRL extends SelectorComposer<Component>
{	
	@Wire
	private Listbox lstMonitoring ;
	@Wire
	private Window winFind ;
	@Wire
	private Window winResendMail ;
	@Wire
	Textbox txtReqNo ;
	@Wire
	Combobox cmbxStatus;
	
	/**
	 * Runs once the listbox is created, and sends every filter as an empty string, the same
	 * parameters refreshMonitoring uses.
	 */
	@Listen("onCreate=#lstMonitoring" )
	public void showMonitoring()
	{
		RequestImplement list = new RequestImplement();
		prmMonitoringModel par = new prmMonitoringModel();
		par.setReqNo("");
		par.setReqDateFrom("");
		par.setReqDateTo("");
		par.setUserId("");
		par.setStatus("");
		par.setGbuId("");
		List<MonitoringModel> result = list.getMonitoringResult(par);
		// The click handlers cast this model to Selectable to read the selection, which works
		// because ListModelList implements it. A new model also drops any earlier selection.
		lstMonitoring.setModel(new ListModelList(result));
	}
	/**
	 * Repeats the showMonitoring query, so any filter applied by findMonitoring is discarded.
	 */
	@Listen("onClick=#tbRefresh" )	
	public void refreshMonitoring()
	{
		RequestImplement list = new RequestImplement();
		prmMonitoringModel par = new prmMonitoringModel();
		par.setReqNo("");
		par.setReqDateFrom("");
		par.setReqDateTo("");
		par.setUserId("");
		par.setStatus("");
		par.setGbuId("");
		List<MonitoringModel> result = list.getMonitoringResult(par);
		lstMonitoring.setModel(new ListModelList(result));
	}
	
	@Listen("onClick=#tbResend" )
	public void showResendMail()
	{
		// The request number box is filled only by onClickResend or resend, so empty text means no
		// row has been selected since the page loaded.
		Path parentMail = new Path("/winMonitoring/winResendMail");
		Textbox txtRequestNo = (Textbox) new Path(parentMail,"txtRequestNo").getComponent();
		
		if(txtRequestNo.getText().isEmpty())
		{
			Messagebox.show(" Data belum di pilih ");
		}
		else{
			winResendMail.setVisible(true);
			winResendMail.doModal();
		}
	}
	
	/**
	 * The listbox can be clicked with nothing selected. Then iterator().next() throws
	 * NoSuchElementException, the empty catch swallows it, and the resend window keeps its earlier
	 * values.
	 */
	@Listen("onClick=#lstMonitoring" )
	public void onClickResend()
	{	
		try{
			Set<MonitoringModel> selection = ((Selectable<MonitoringModel>) lstMonitoring.getModel()).getSelection();
			MonitoringModel select = selection.iterator().next();
			
			Path parentMail = new Path("/winMonitoring/winResendMail");
			Textbox txtRequestNo = (Textbox) new Path(parentMail,"txtRequestNo").getComponent();
			Textbox txtReqType = (Textbox) new Path(parentMail,"txtReqType").getComponent();
			Textbox reqDate = (Textbox) new Path(parentMail,"reqDate").getComponent();
			Textbox txtRespon = (Textbox) new Path(parentMail,"txtRespon").getComponent();
			Textbox txtUser = (Textbox) new Path(parentMail,"txtUser").getComponent();
			Textbox txtGBU = (Textbox) new Path(parentMail,"txtGBU").getComponent();
			Textbox txtStatus = (Textbox) new Path(parentMail,"txtStatus").getComponent();
			Textbox txtEmail = (Textbox) new Path(parentMail,"txtEmail").getComponent();
			// This label holds the header id that resendMail later sends, and nothing else in the
			// window carries it.
			Label reqHdrId = (Label) new Path(parentMail,"reqHdrId").getComponent();
			Button btnResend = (Button) new Path(parentMail,"btnResend").getComponent();
			
			reqHdrId.setValue(select.getReqHdrId());
			txtRequestNo.setText(select.getReqNo());
			txtReqType.setText(select.getRequestType());
			reqDate.setText(select.getReqDate());
			txtRespon.setText(select.getResponsibility());
			txtUser.setText(select.getUserName());
			txtGBU.setText(select.getGbuDesc());
			txtStatus.setText(select.getStatus());
			txtEmail.setText(select.getEmailMgr());
			
			// The resend button is enabled only when the manager email is non-empty and the status
			// text is exactly "Waiting Head Approval". For example, a row with an email and status
			// "Approved" leaves the button disabled.
			if(txtEmail.getText().equals("")== false &&  txtStatus.getText().equals("Waiting Head Approval") == true)
			{
				btnResend.setDisabled(false);
			}
			else
			{
				btnResend.setDisabled(true);
			}
		}catch(Exception e)
		{
			
		}
	}
	
	/**
	 * Does the same as onClickResend and also opens the window as a modal. Any exception,
	 * including the one from an empty selection, stops the window from opening.
	 */
	@Listen("onDoubleClick=#lstMonitoring" )
	public void resend()
	{
		try{
			Set<MonitoringModel> selection = ((Selectable<MonitoringModel>) lstMonitoring.getModel()).getSelection();
			MonitoringModel select = selection.iterator().next();
			
			Path parentMail = new Path("/winMonitoring/winResendMail");
			Textbox txtRequestNo = (Textbox) new Path(parentMail,"txtRequestNo").getComponent();
			Textbox txtReqType = (Textbox) new Path(parentMail,"txtReqType").getComponent();
			Textbox reqDate = (Textbox) new Path(parentMail,"reqDate").getComponent();
			Textbox txtRespon = (Textbox) new Path(parentMail,"txtRespon").getComponent();
			Textbox txtUser = (Textbox) new Path(parentMail,"txtUser").getComponent();
			Textbox txtGBU = (Textbox) new Path(parentMail,"txtGBU").getComponent();
			Textbox txtStatus = (Textbox) new Path(parentMail,"txtStatus").getComponent();
			Textbox txtEmail = (Textbox) new Path(parentMail,"txtEmail").getComponent();
			Label reqHdrId = (Label) new Path(parentMail,"reqHdrId").getComponent();
			Button btnResend = (Button) new Path(parentMail,"btnResend").getComponent();
			
			reqHdrId.setValue(select.getReqHdrId());
			txtRequestNo.setText(select.getReqNo());
			txtReqType.setText(select.getRequestType());
			reqDate.setText(select.getReqDate());
			txtRespon.setText(select.getResponsibility());
			txtUser.setText(select.getUserName());
			txtGBU.setText(select.getGbuDesc());
			txtStatus.setText(select.getStatus());
			txtEmail.setText(select.getEmailMgr());
			
			if(txtEmail.getText().equals("")== false &&  txtStatus.getText().equals("Waiting Head Approval") == true)
			{
				btnResend.setDisabled(false);
			}
			else
			{
				btnResend.setDisabled(true);
			}
			
			
			// closeResend only hides the window, so it must be made visible again before doModal
			// can reuse it.
			winResendMail.setVisible(true);
			winResendMail.doModal();
		}catch(Exception e)
		{
			
		}
	}
	
	@Listen("onClick=#tbFind" )
	public void find()
	{			
		winFind.setVisible(true);
		winFind.doModal();
	}
	
	/**
	 * Each lookup window is built from its zul and parented to winFind, so it opens modal above
	 * the find window.
	 */
	@Listen("onClick=#btnFGBU" )
	public void showLovGBU()
	{			
		Window w = (Window)Executions.createComponents("/um/lov/lovGBU_Monitoring.zul",null,null);
		w.setParent(winFind);
		w.doModal();
	}
	
	@Listen("onClick=#btnResend" )
	public void resendMail()
	{
		// Both values come from components filled when a row was selected, so an email typed into
		// or left in txtEmail is the address that gets sent.
		RequestImplement proc = new RequestImplement();
		Path parentMail = new Path("/winMonitoring/winResendMail");
		Textbox txtEmail = (Textbox) new Path(parentMail,"txtEmail").getComponent();
		Label reqHdrId = (Label) new Path(parentMail,"reqHdrId").getComponent();
		
		sendMailModel send = new sendMailModel();
		send.setReqHdrId(reqHdrId.getValue());
		send.setMailAddres(txtEmail.getText());
		proc.sendMail(send);
		
		Messagebox.show("hdr id "+reqHdrId.getValue());
		Clients.showNotification(" Request BU anda telah di kirim ke "+txtEmail.getText()+" untuk di proses approval.");
	}
	
	@Listen("onClick=#btnCloseResend" )
	public void closeResend()
	{
		// Hiding keeps the components and their text, so the empty check in showResendMail passes
		// on later opens.
		winResendMail.setVisible(false);
	}
		
	@Listen("onClick=#btnFUser" )
	public void showLovUser()
	{
		Path parent2 = new Path("/winMonitoring/winFind");	
		Textbox txtReqNo = (Textbox) new Path(parent2,"txtFindRequestNo").getComponent();
		Datebox tReqDF = (Datebox) new Path(parent2,"dtFindFrom").getComponent();
		Datebox tReqDT = (Datebox) new Path(parent2,"dtFindTo").getComponent();
		
		// The dates act as an exclusive-or: exactly one date set blocks the user lookup, while
		// both set or neither set lets it open.
		if( (tReqDT.getValue() != null && tReqDF.getValue() == null) || (tReqDT.getValue() == null && tReqDF.getValue() != null) )
		{
			Messagebox.show(" Tanggal tidak boleh kosong ");
		}
		else
		{
			Window w = (Window)Executions.createComponents("/um/lov/lovUser_Monitoring.zul",null,null);
			w.setParent(winFind);
			w.doModal();
		}
	}
	@Listen("onClick=#btnFRequest" )
	public void showLovRequest()
	{			
		Window w = (Window)Executions.createComponents("/um/lov/lovReqNo_Monitoring.zul",null,null);
		w.setParent(winFind);
		w.doModal();
	}
	
	@Listen("onClick=#btnClose" )
	public void CloseFind()
	{
		winFind.setVisible(false);
	}
	
	@Listen("onClick=#btnFind" )
	public void findMonitoring()
	{
		// An empty string for the dates or the status means that filter is sent blank.
		String dateFromX = "" ;
		String dateToX = "" ;
		String st = "" ;
		
		RequestImplement list = new RequestImplement();
		prmMonitoringModel par = new prmMonitoringModel();
		
		Path parent = new Path("/winMonitoring");
		Listbox lReq = (Listbox) new Path(parent,"lstMonitoring").getComponent();
		
		Path parent2 = new Path("/winMonitoring/winFind");
		Textbox txtReqNum = (Textbox) new Path(parent2,"txtFindRequestNo").getComponent();
		Datebox tReqDF = (Datebox) new Path(parent2,"dtFindFrom").getComponent();
		Datebox tReqDT = (Datebox) new Path(parent2,"dtFindTo").getComponent();
		Label lblUser = (Label) new Path(parent2,"lblUserId").getComponent();
		Label lblGBU = (Label) new Path(parent2,"lblGbuId").getComponent();
		Combobox cStatus = (Combobox) new Path(parent2,"cbxStatusFind").getComponent();
		
		// For example, 5 March of any year formats as "05-03-" followed by the four-digit year.
		SimpleDateFormat rdf = new SimpleDateFormat("dd-MM-yyyy");
		SimpleDateFormat rdt = new SimpleDateFormat("dd-MM-yyyy");
		
		
		
		// A range with only one end set is sent as both dates blank, unlike showLovUser, which
		// refuses it.
		if(tReqDF.getValue() != null && tReqDT.getValue() != null)
		{
			dateFromX = rdf.format(tReqDF.getValue());
			dateToX = rdt.format(tReqDT.getValue());
			par.setReqDateFrom(dateFromX);
			par.setReqDateTo(dateToX);
		}
		else
		{		
			par.setReqDateFrom("");
			par.setReqDateTo("");
		}
		
		
		// Compares the trimmed combobox text, case-sensitively, against fixed labels and turns it
		// into a code from "0" to "6". For example, "Draft" gives "1", and text that matches no
		// label, including empty text, leaves st as "".
		if(cStatus.getValue().trim().equals("Cancel")){
			 st = "0"  ;
			 
		}
		if(cStatus.getValue().trim().equals("Draft")){
			 st = "1"  ;
		
		}
		if(cStatus.getValue().trim().equals("Waiting Head Approval")){
			 st = "2"  ;
			 
		}
		if(cStatus.getValue().trim().equals("Waiting Final Approval")){
			 st = "3"  ;
			
		}
		
		if(cStatus.getValue().trim().equals("Approved")){
			 st = "4"  ;
			 
		}
		
		if(cStatus.getValue().trim().equals("Rejected by Atasan")){
			 st = "5"  ;
			 
		}
		if(cStatus.getValue().trim().equals("Rejected by Owner")){
			 st = "6"  ;
			 
		}
		
		
		// The user and GBU ids are taken from the labels lblUserId and lblGbuId in winFind, not
		// from input boxes.
		par.setReqNo(txtReqNum.getValue());
		par.setUserId(lblUser.getValue());
		par.setStatus(st);
		par.setGbuId(lblGBU.getValue());
		
		// Uses the Find variant of the query. lReq is the lstMonitoring listbox reached by path,
		// so the filtered rows replace what is shown.
		List<MonitoringModel> result = list.getMonitoringResultFind(par);
		lReq.setModel(new ListModelList(result));	
		
		// The find window is only hidden, so its filter values stay in place for the next search.
		winFind.setVisible(false);
	}
}
