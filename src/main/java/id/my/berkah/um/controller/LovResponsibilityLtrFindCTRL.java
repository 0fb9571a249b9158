/*
 * Backs a responsibility pick-list that behaves like LovResponsibilityLtrCTRL, except for its data
 * sources: the initial list comes from getResponsibilityFind and keyword searches come from
 * getResponsibilityWhereFind. A double click and the submit button both run selected(). That
 * method writes the chosen id and name into /winMainMappingLTR/winAddMapping and the name into the
 * find field of /winMainMappingLTR/winFindMapping, reloads listLTR for that responsibility and
 * detaches the pick-list.
 */
package id.my.berkah.um.controller;

import id.my.berkah.um.implement.RequestImplement;
import id.my.berkah.um.model.LovResponsibilityLtrModel;
import id.my.berkah.um.model.LovResponsibilityLtrPrmModel;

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

@SuppressWarnings("unused")
public class LovResponsibilityLtrFindCTRL extends SelectorComposer<Component> {

	/**
	 * Variable
	 */

	@Wire 
	
	private Textbox txtKeywordResponsibility;
    
	@Wire
	private Textbox rspName;
	
	@Wire
	private Listbox listResponsibility;
    
	@Wire
	private Window winLovResponsibility;
	
    
//	 Menampilkan Semua List Responsibility 
    @SuppressWarnings("unchecked")
	@Listen("onCreate = #listResponsibility") 
    public void ViewResponsibility() {
           
    		RequestImplement list = new RequestImplement();
    		List <LovResponsibilityLtrModel> result = list.getResponsibilityFind();
    		// The model is rebuilt as a ListModelList on every load or search, and selected()
    		// casts it to Selectable to read the pick.
    		listResponsibility.setModel(new ListModelList(result));
	}
    
   
//  Menampilkan semua Responsibility based on keyword
	
//  Trigger when button Search Responsibility Clicked
	@SuppressWarnings("unchecked")
	@Listen("onClick = #btnSearchResponsibility") 
	public void SearchResponsibility() {
		
		
		LovResponsibilityLtrPrmModel param = new LovResponsibilityLtrPrmModel();
		
		// The keyword box text is sent as is. The Enter handler below runs the same query, so keep
		// both handlers in step.
		String keyword=txtKeywordResponsibility.getValue();
		param.setResponsibilityKeyword(keyword);		
		
		RequestImplement list = new RequestImplement();
		List <LovResponsibilityLtrModel> result = list.getResponsibilityWhereFind(param);
		listResponsibility.setModel(new ListModelList(result));
		
	}
	
//  Trigger when keyword KeyEnter pushed
	@SuppressWarnings("unchecked")
	@Listen("onOK = #txtKeywordResponsibility") 
	public void KeywordResponsibility() {
		
		LovResponsibilityLtrPrmModel param = new LovResponsibilityLtrPrmModel();
		
		String keyword=txtKeywordResponsibility.getValue();
		param.setResponsibilityKeyword(keyword);		
		
		RequestImplement list = new RequestImplement();
		List <LovResponsibilityLtrModel> result = list.getResponsibilityWhereFind(param);
		listResponsibility.setModel(new ListModelList(result));
		
	}

// Method Select Responsibility Name	
    @Listen("onDoubleClick = #listResponsibility") 
    public void getLovResponsibilityVal() throws InterruptedException {
      
    	selected();

    }

    /**
     * Shared by the double-click and submit handlers. It writes to the same targets as
     * LovResponsibilityLtrCTRL, so a pick from either list fills the mapping windows the same way.
     */
    void selected () throws InterruptedException {

    	// Only the first element returned by the selection set's iterator is used.
    	Set<LovResponsibilityLtrModel> selection = ((Selectable<LovResponsibilityLtrModel>)(listResponsibility.getModel())).getSelection();  
		if (selection != null && !selection.isEmpty()) {  
			
			
			
			LovResponsibilityLtrModel selected = selection.iterator().next();
			
			String RspId = selected.getResponsibilityId();	
			String RspName = selected.getResponsibilityName();
			
			
	    	
			
			Path parent = new Path("/winMainMappingLTR/winAddMapping");
			Path parentFind = new Path("/winMainMappingLTR/winFindMapping");
			
			// These lookups need both mapping windows open under winMainMappingLTR. The find field
			// receives the name, not the id.
			Textbox txtFind = (Textbox) new Path(parentFind, "txtFindRspName").getComponent();
			Textbox responsId = (Textbox) new Path(parent, "rspId").getComponent();
			Textbox responsName = (Textbox) new Path(parent, "rspName").getComponent();
			Listbox ListLTR = (Listbox) new Path(parent, "listLTR").getComponent();
			
			
			responsId.setText(RspId);
			responsName.setText(RspName);
			txtFind.setText(RspName);
			
			//ListLTR
			LovResponsibilityLtrPrmModel param = new LovResponsibilityLtrPrmModel();
			param.setResponsibilityId(RspId.toString());
			
			// The model is swapped while checkmark and multiple selection are off, then both are
			// switched on, so listLTR ends in checkmark multi-select mode.
			ListLTR.setCheckmark(false);
			ListLTR.setMultiple(false);
			RequestImplement list = new RequestImplement();
			List <LovResponsibilityLtrModel> result = list.getResponsibilitybyId(param);
			ListLTR.setModel(new ListModelList(result));	
			ListLTR.setCheckmark(true);
			ListLTR.setMultiple(true);
	        
			
			// Detached only after the chosen values have been written and listLTR has been
			// reloaded.
			winLovResponsibility.detach();
			
			
			
			
		}	else {
			
		// With nothing selected, a message is shown and the pick-list stays open.
		Messagebox.show("Silahkan pilih dulu Responsibility");
   		   
			}

    }
    
//  Button Submit Click
    @SuppressWarnings("unchecked")
	@Listen("onClick = #btnLovSubmit") 
    public void SubmitLov() throws InterruptedException {
     
		selected();

	} 
 
 // Button Close Click

    @Listen("onClick = #btnLovClose") 
    public void CloseLov() {

    	// Closes without changing any field in the mapping windows.
    	winLovResponsibility.detach();
		
	}

}
