/*
 * Backs a pick-list window for responsibilities. On creation, and on each search, it asks
 * RequestImplement for responsibilities matching a keyword and the current user id, and shows them
 * in lstLovResponsibility. A double click or the submit button takes the chosen entry and copies
 * its id and name into the add-request window at /winUserAssigned/winRequest/winAddRequest. It
 * then looks up the entry's level, clears the GBU and BU fields, reloads that window's request
 * list for the new responsibility and closes the pick-list. The close button only detaches the
 * window.
 */
package id.my.berkah.um.controller;

import id.my.berkah.um.implement.RequestImplement;
import id.my.berkah.um.model.LovResponsibilityModel;
import id.my.berkah.um.model.LovResponsibilityPrmModel;
import id.my.berkah.um.model.RequestListResultModel;
import id.my.berkah.um.model.RequestListResultPrmModel;
import id.my.berkah.util.ParameterGlobal;

import java.math.BigInteger;
import java.util.List;
import java.util.Set;

import org.zkoss.zk.ui.Component;
import org.zkoss.zk.ui.Path;
import org.zkoss.zk.ui.select.SelectorComposer;
import org.zkoss.zk.ui.select.annotation.Listen;
import org.zkoss.zk.ui.select.annotation.Wire;
import org.zkoss.zul.ListModelList;
import org.zkoss.zul.Listbox;
import org.zkoss.zul.Messagebox;
import org.zkoss.zul.Textbox;
import org.zkoss.zul.Window;
import org.zkoss.zul.ext.Selectable;

public class LovResponsibilityCTRL extends SelectorComposer<Component> {
	/**
	 * The array is read once per composer instance, when field initializers run. Element 0 gives
	 * the user id sent with every query below, and element 1 gives the upper-cased user name. The
	 * array must hold at least two entries, and element 1 must be non-null, or construction fails.
	 */
	private final String[] global = ParameterGlobal.getParameterGlobal();
	public String parUserId = global[0];
	public String parUserName = global[1].toUpperCase();
	
	@Wire 
	
	Window winLovResponsibility;
    
	@Wire
	Listbox lstLovResponsibility;
    
	@Wire
	Textbox txtKeywordRes;
	
    // Event LovResponsibility
	@Listen("onCreate = #lstLovResponsibility")
    public void LovResponsibility() {
    	
    	LovResponsibilityPrmModel param = new LovResponsibilityPrmModel();
    	// The first load sends the fixed keyword "-1" instead of the search box text.
    	param.setKeyword("-1");
    	param.setUserId(parUserId);
 	
		RequestImplement list = new RequestImplement();
		List<LovResponsibilityModel> result = list.getLovResponsibility(param);
	
		// A fresh ListModelList replaces the model on every load. Its selection is what both
		// choose handlers read.
		lstLovResponsibility.setModel(new ListModelList(result));  
    
    }
    
    // Event Search Keyword Response
    @Listen ("onOK = #txtKeywordRes")
    public void SearchByKeyword() {
    	
    	LovResponsibilityPrmModel param = new LovResponsibilityPrmModel();
    	// Enter in the keyword box searches with the box text exactly as it stands. Unlike the
    	// first load, it never substitutes "-1".
    	param.setKeyword(txtKeywordRes.getText());
    	param.setUserId(parUserId);
    	
    	RequestImplement list = new RequestImplement();
        List<LovResponsibilityModel> result = list.getLovResponsibility(param);
   
       	lstLovResponsibility.setModel(new ListModelList(result));  

    }   
    
    // Event Search Button Response
    @Listen ("onClick = #btnSearchRes") 
    public void SearchByButton() {
        	
    	LovResponsibilityPrmModel param = new LovResponsibilityPrmModel();
    	// This is the same query as the Enter handler; keep the two in step when changing the
    	// search.
    	param.setKeyword(txtKeywordRes.getText());
    	param.setUserId(parUserId);
    	
    	RequestImplement list = new RequestImplement();
        List<LovResponsibilityModel> result = list.getLovResponsibility(param);
   
       	lstLovResponsibility.setModel(new ListModelList(result));  
 
    }  
    
    // Double Click Response    
	@Listen("onDoubleClick = #lstLovResponsibility") 
	public void ChooseResponsibilityDC() {
   		     	    

		// The cast relies on the model being the ListModelList set by a loader above. Only the
		// first element returned by the set's iterator is used.
		Set<LovResponsibilityModel> selection = ((Selectable<LovResponsibilityModel>)(lstLovResponsibility.getModel())).getSelection();  
		if (selection != null && !selection.isEmpty()) {  
			LovResponsibilityModel selected = selection.iterator().next();
			
			String ResponsibilityId = selected.getResponsibilityId();
			String ResponsibilityName = selected.getResponsibilityName();
			@SuppressWarnings("unused")
			String ResponsibilityDesc = selected.getResponsibilityDesc();
				
	        // Init and Call Tag Field
	        Path parent = new Path("/winUserAssigned/winRequest/winAddRequest");
	       
	        // Each field is looked up by absolute id path. The winUserAssigned, winRequest,
	        // winAddRequest window chain must therefore be open in the same desktop when the pick
	        // is made.
	        Textbox txtResponsibilityId = (Textbox) new Path(parent, "txtResponsibilityIdAdd").getComponent();
	        Textbox txtResponsibilityName = (Textbox) new Path(parent, "txtResponsibilityNameAdd").getComponent();
	        Textbox txtLevel = (Textbox) new Path(parent, "txtLevelIdAdd").getComponent();
	        Textbox txtGBUId = (Textbox) new Path(parent, "txtGBUIdAdd").getComponent();
	        Textbox txtGBUCode = (Textbox) new Path(parent, "txtGBUCodeAdd").getComponent();
	        Textbox txtGBUDesc = (Textbox) new Path(parent, "txtGBUDescAdd").getComponent();
	        Textbox txtBUId = (Textbox) new Path(parent, "txtBUIdAdd").getComponent();
	        Textbox txtBUCode = (Textbox) new Path(parent, "txtBUCodeAdd").getComponent();
	        Textbox txtBUDesc = (Textbox) new Path(parent, "txtBUDescAdd").getComponent();
	    	Listbox lstAddRequest = (Listbox) new Path(parent, "lstAddRequest").getComponent();
	        
	    	// Set Parameter	        
	        txtResponsibilityId.setText(ResponsibilityId);
	        txtResponsibilityName.setText(ResponsibilityName);
	        
	        RequestImplement fnc = new RequestImplement();
	        // The level comes from a separate lookup keyed by the numeric id; for example, "105"
	        // becomes BigInteger 105. A non-numeric id throws NumberFormatException before any GBU
	        // or BU field is cleared.
	        String LevelId = fnc.getLevelId(new BigInteger(ResponsibilityId));
	        txtLevel.setText(LevelId);
	        
	        // A missing level only raises an error box. The method carries on: the level field
	        // takes the null result and the request list is still reloaded.
	        if (LevelId == null) {
				Messagebox.show("Responsibility belum di mapping !", "AZEC - System Confirmation", Messagebox.OK,
									Messagebox.ERROR);	
		    }
	        
			// GBU and BU values left from an earlier choice are wiped, which matches the "-1" GBU
			// and BU ids sent in the query below.
			txtGBUId.setText("");
			txtGBUCode.setText("");
			txtGBUDesc.setText("");
			
			txtBUId.setText("");
			txtBUCode.setText("");
			txtBUDesc.setText("");

			RequestListResultPrmModel param = new RequestListResultPrmModel();
			param.setGbuId("-1");
			param.setBuId("-1");
			param.setUserId(parUserId);
			param.setResponsibilityId(ResponsibilityId);
		
			RequestImplement list = new RequestImplement();
	        // The model is swapped while checkmark and multiple selection are off, then both are
	        // switched on. This way the reloaded list ends in checkmark multi-select mode whatever
	        // state it was in before.
	        lstAddRequest.setCheckmark(false);
	        lstAddRequest.setMultiple(false);
	        List<RequestListResultModel> result = list.getRequestListResult(param);
	        lstAddRequest.setModel(new ListModelList(result));
	        lstAddRequest.setCheckmark(true);
	        lstAddRequest.setMultiple(true);	
			
	        // The window is detached only after a selection has been applied. With nothing
	        // selected, the handler does nothing and the window stays open.
	        winLovResponsibility.detach();
   
		}        
   
    } // end Double Click Response   

    // Button Submit Response
    @Listen ("onClick = #btnLovSubmitRes")	 
    public void SubmitResponsibility() {
    	    	    	
  		// This repeats the double-click handler step for step, so any change to how a pick is
  		// applied has to be made in both.
  		Set<LovResponsibilityModel> selection = ((Selectable<LovResponsibilityModel>)(lstLovResponsibility.getModel())).getSelection();  
  		if (selection != null && !selection.isEmpty()) {  
  			LovResponsibilityModel selected = selection.iterator().next();
  			
  			String ResponsibilityId = selected.getResponsibilityId();
  			String ResponsibilityName = selected.getResponsibilityName();
  			@SuppressWarnings("unused")
  			String ResponsibilityDesc = selected.getResponsibilityDesc();
  			  					
  	        // Init and Call Tag Field
  	        Path parent = new Path("/winUserAssigned/winRequest/winAddRequest");
  	       
  	        Textbox txtResponsibilityId = (Textbox) new Path(parent, "txtResponsibilityIdAdd").getComponent();
  	        Textbox txtResponsibilityName = (Textbox) new Path(parent, "txtResponsibilityNameAdd").getComponent();
  	        Textbox txtLevel = (Textbox) new Path(parent, "txtLevelIdAdd").getComponent();
  	        Textbox txtGBUId = (Textbox) new Path(parent, "txtGBUIdAdd").getComponent();
  	        Textbox txtGBUCode = (Textbox) new Path(parent, "txtGBUCodeAdd").getComponent();
  	        Textbox txtGBUDesc = (Textbox) new Path(parent, "txtGBUDescAdd").getComponent();
  	        Textbox txtBUId = (Textbox) new Path(parent, "txtBUIdAdd").getComponent();
  	        Textbox txtBUCode = (Textbox) new Path(parent, "txtBUCodeAdd").getComponent();
  	        Textbox txtBUDesc = (Textbox) new Path(parent, "txtBUDescAdd").getComponent();
  	    	Listbox lstAddRequest = (Listbox) new Path(parent, "lstAddRequest").getComponent();
  	        
  	    	// Set Parameter	        
  	        txtResponsibilityId.setText(ResponsibilityId);
  	        txtResponsibilityName.setText(ResponsibilityName);
  	        
  	        RequestImplement fnc = new RequestImplement();
  	        String LevelId = fnc.getLevelId(new BigInteger(ResponsibilityId));
  	        txtLevel.setText(LevelId);
  	        
  	        if (LevelId == null) {
  				Messagebox.show("Responsibility belum di mapping !", "AZEC - System Confirmation", Messagebox.OK,
  									Messagebox.ERROR);	
  		    }
  	        
  			txtGBUId.setText("");
  			txtGBUCode.setText("");
  			txtGBUDesc.setText("");
  			
  			txtBUId.setText("");
  			txtBUCode.setText("");
  			txtBUDesc.setText("");

  			RequestListResultPrmModel param = new RequestListResultPrmModel();
  			param.setGbuId("-1");
  			param.setBuId("-1");
  			param.setUserId(parUserId);
  			param.setResponsibilityId(ResponsibilityId);
  		
  			RequestImplement list = new RequestImplement();
  	        lstAddRequest.setCheckmark(false);
  	        lstAddRequest.setMultiple(false);
  	        List<RequestListResultModel> result = list.getRequestListResult(param);
  	        lstAddRequest.setModel(new ListModelList(result));
  	        lstAddRequest.setCheckmark(true);
  	        lstAddRequest.setMultiple(true);	
  			
  	        winLovResponsibility.detach();
     
  		}        
     
    } 
    
    // Button Close Response
    @Listen("onClick = #btnLovCloseRes") 
    public void CloseWinLovRsp() {

    	// Closes the pick-list without touching the add-request window or its fields.
    	winLovResponsibility.detach();
		
	}
    
}
