/*
 * Drives a ZK page for mapping levels to responsibilities, where each mapping is a header row per
 * level plus one detail row per responsibility. The main list, the add, find and expiry windows
 * and the responsibility lookup dialogs are wired into this composer. All reads and writes go
 * through a new RequestImplement per action. After each save, search or expiry, the main list is
 * rebuilt from a fresh query. The expiry flow needs a row selected in the main list first, because
 * selected() and expiredLTR() both read that selection.
 */
package id.my.berkah.um.controller;

import id.my.berkah.um.implement.RequestImplement;
import id.my.berkah.um.model.LovResponsibilityLtrModel;
import id.my.berkah.um.model.LovResponsibilityLtrPrmModel;
import id.my.berkah.um.model.LtrDtlModel;
import id.my.berkah.um.model.LtrExpiredModel;
import id.my.berkah.um.model.LtrHdrModel;
import id.my.berkah.um.model.LtrModel;
import id.my.berkah.util.ParameterGlobal;

import java.text.SimpleDateFormat;
import java.util.Date;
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
import org.zkoss.zul.Combobox;
import org.zkoss.zul.Datebox;
import org.zkoss.zul.Intbox;
import org.zkoss.zul.ListModelList;
import org.zkoss.zul.Listbox;
import org.zkoss.zul.Listcell;
import org.zkoss.zul.Listitem;
import org.zkoss.zul.Messagebox;
import org.zkoss.zul.Paging;
import org.zkoss.zul.Textbox;
import org.zkoss.zul.Window;
import org.zkoss.zul.ext.Selectable;

public class MappingCTRL extends SelectorComposer<Component> {
	
    /**
     * Read once per composer instance; element 0 is stored as the user id written into saved and
     * expired records, and element 1 is kept upper-cased.
     */
    private final String[] global = ParameterGlobal.getParameterGlobal();
	public String parUserId = global[0];
	public String parUserName = global[1].toUpperCase();
	@Wire	private Window winAddMapping;
	@Wire	private Window winExpiredMapping;
	@Wire	private Window winFindMapping;
	@Wire	private Window winMainMappingLTR;
	
	@Wire	private Combobox ComboLevel;
	
	@Wire	private Listbox listLTR;
	@Wire	private Listbox listMappingLTR;
	@Wire 	Paging levelPaging;
	
	@Wire 	private Datebox dbDateExp;
	@Wire 	private Textbox txtStatus;
		
	/**
	 * Loop counter held as a field; only listLevel uses it.
	 */
	int i;
	
	// List LTR Mapping
	@Listen("onCreate=#listMappingLTR")
	public void listMappingLTR() {
		RefreshLTRMapping();
	}
	
	// Re Query
	@Listen("onClick=#btnRequery")
	public void RequeryLTR() {
		 RefreshLTRMapping();	 
	}
	
	//Exit Main Menu
	@Listen("onClick=#btnExit")
	public void ExitLTR() {
		// Detaching the main window on OK removes it and its child windows from the page; Cancel
		// leaves everything as it is.
		Messagebox.show("Anda akan keluar aplikasi", "System Confirmation",
		    Messagebox.OK | Messagebox.CANCEL,
		    Messagebox.QUESTION, new EventListener(){
		        public void onEvent(Event e){
		                if("onOK".equals(e.getName())){
		                	winMainMappingLTR.detach();
		                }
		                else if("onCancel".equals(e.getName())) {
		                }
		        }
		    });
	}
		
	// Refresh List LTR
	public void RefreshLTRMapping() {
		// Checkmark and multiple are switched off before the model is replaced and then restored,
		// so the new model starts with no leftover checked state; the same sequence is repeated
		// wherever this list is reloaded.
		listMappingLTR.setCheckmark(false);
		listMappingLTR.setMultiple(false);
		RequestImplement list = new RequestImplement();
		List<LtrModel> result = list.getLTRAll();	
		listMappingLTR.setModel(new ListModelList<LtrModel>(result));
		listMappingLTR.setCheckmark(true);
		listMappingLTR.setMultiple(false);
	    int rows = result.size();
	    // Paging is shown when fewer than 10 rows come back and hidden otherwise, e.g. 4 rows
	    // shows it and 12 hides it.
	    if (rows < 10) {
	    	levelPaging.setVisible(true);
	    } else {
	    	levelPaging.setVisible(false);
	    }
	}
	
	// List Level
	@Listen("onCreate=#ComboLevel")
	public void listLevel() {
		RequestImplement prc = new RequestImplement();
		Integer levelCount = prc.getLevelCount();
		// Fills the combobox with one item per level from 1 up to the count returned, e.g. a count
		// of 3 gives "1", "2", "3"; nothing is cleared first, so the items are appended to
		// whatever the combobox already holds.
		for (i = 1; i <= levelCount; i++) {
			 ComboLevel.appendItem(Integer.toString(i));
			}
	}
	
	@Listen("onSelect=#ComboLevel")
	public void selectComboLevel() {
	// Only a non-empty level loads the responsibility list, which allows several rows to be
	// checked for saving.
	if ( !"".equals(ComboLevel.getValue()) ) {
			listLTR.setCheckmark(false);
			listLTR.setMultiple(false);
			RequestImplement list = new RequestImplement();
			List<LovResponsibilityLtrModel> result = list.getResponsibilityAll();	
			listLTR.setModel(new ListModelList<LovResponsibilityLtrModel>(result));
			listLTR.setCheckmark(true);
			listLTR.setMultiple(true);
	} else {
			 Messagebox.show("Pilih level ..");
		 }
	}
	
	// Save LTR Mapping
	@Listen("onClick=#btnSaveLTR")
	public void saveLTR() {
		RequestImplement proc =  new RequestImplement(); 
		LtrHdrModel paramHdr = new LtrHdrModel();
		String levelId = ComboLevel.getValue();
		if(!levelId.isEmpty()) {
			paramHdr.setLevelId(levelId);
			paramHdr.setUserId(parUserId);
			// The header is inserted first because its returned id links every detail row written
			// below.
			LtrHdrModel outHdr = (LtrHdrModel) proc.insertLTRHeader(paramHdr);
			String LtrHdrId = outHdr.getLtrhdrId();
			// store ltr detail
			LtrDtlModel paramDtl = new LtrDtlModel();
			for (final Listitem listitem : listLTR.getSelectedItems()) {
				// The third cell of each checked row holds the responsibility id; this depends on
				// the column order of the add window's list.
				Listcell lc = (Listcell) listitem.getChildren().get(2);
				paramDtl.setResponsibilityId(lc.getLabel());
				paramDtl.setLtrhdrId(LtrHdrId);
				proc.insertLTRDetail(paramDtl);
			} 
			Messagebox.show("Data tersimpan..");
			winAddMapping.setVisible(false);
			// The main list is reached by path from the root window's id space, since this handler
			// runs inside the add window.
			Path p = new Path("/winMainMappingLTR");
			Listbox LmLTR = (Listbox) new Path(p, "listMappingLTR").getComponent();
			LmLTR.setCheckmark(false);
			LmLTR.setMultiple(false);
			RequestImplement list = new RequestImplement();
			List<LtrModel> result = list.getLTRAll();	
			LmLTR.setModel(new ListModelList<LtrModel>(result));
			LmLTR.setCheckmark(true);
			LmLTR.setMultiple(false);
		} else {
			Messagebox.show("level Id tidak boleh kosong !");
		}
	}
	
	
	// Add Mapping LTR
	@Listen("onClick=#btnNew")
	public void showWinAddMapping() {
		winAddMapping.setVisible(true);
	    winAddMapping.doModal();
	    Path p = new Path("/winMainMappingLTR/winAddMapping");
		Combobox CmbLevel= (Combobox) new Path(p, "ComboLevel").getComponent();
		Textbox txtRsp = (Textbox) new Path(p, "rspName").getComponent();
		Listbox LstLTR = (Listbox) new Path(p, "listLTR").getComponent();
		// Clears the level and name fields and reloads the responsibility list using id "-1"
		// instead of getResponsibilityAll, so the full list appears only after a level is chosen
		// in selectComboLevel.
		CmbLevel.setText("");
		txtRsp.setText("");
		LovResponsibilityLtrPrmModel param = new LovResponsibilityLtrPrmModel();
		param.setResponsibilityId("-1");
		RequestImplement list = new RequestImplement();
		List<LovResponsibilityLtrModel> result = list.getResponsibilitybyId(param);	
		LstLTR.setModel(new ListModelList<LovResponsibilityLtrModel>(result));	
	}
	
	// Show Find Mapping LTR
	@Listen("onClick=#btnFind")
	public void FindMapping() {
		winFindMapping.setVisible(true);
	    winFindMapping.doModal();
	    Path p = new Path("/winMainMappingLTR/winFindMapping");
	    Intbox txtFindLvl = (Intbox) new Path(p, "txtFindLevel").getComponent();
		Textbox txtFindRsp = (Textbox) new Path(p, "txtFindRspName").getComponent();
		// Both search fields are cleared each time the find window opens, so an earlier search is
		// not reused.
		txtFindLvl.setText("");
		txtFindRsp.setText("");
	}
	
	// Find Mapping LTR
	@Listen("onClick=#btnFindLTR")
	public void FindMappingLTR() {	
		String findLTR = "";
		LtrModel param = new LtrModel();
		Path p = new Path("/winMainMappingLTR/winFindMapping");
	  	Intbox txtFindLvl = (Intbox) new Path(p, "txtFindLevel").getComponent();
		Textbox txtFindRsp = (Textbox) new Path(p, "txtFindRspName").getComponent();
		// An empty Intbox returns null, and that case is sent to findLTR as an empty level string.
		if(txtFindLvl.getValue() == null) {
			findLTR = "";
		} else {
			findLTR = Integer.toString(txtFindLvl.getValue());
		}
		param.setLevelId(findLTR);
		param.setResponsibilityName(txtFindRsp.getValue());
		Path pa = new Path("/winMainMappingLTR");
		Listbox LmLTR = (Listbox) new Path(pa, "listMappingLTR").getComponent();
		LmLTR.setCheckmark(false);
		LmLTR.setMultiple(false);
		RequestImplement list = new RequestImplement();
		List<LtrModel> result = list.findLTR(param);	
		LmLTR.setModel(new ListModelList<LtrModel>(result));
		LmLTR.setCheckmark(true);
		LmLTR.setMultiple(false);
		winFindMapping.setVisible(false);		
	}
	
	// cancel
	@Listen("onClick=#btnCloseLTR")
	public void CloseMappingLTR() {
		winFindMapping.setVisible(false);
	}	

	// Deklarasi Expired LTR
	@Listen("onClick=#btnShowWinExpiredLTR")
	public void showWinExpiredLTR() throws InterruptedException {
		selected();
	}
	
	
	@Listen("onDoubleClick=#listMappingLTR")
	public void listExpiredLTR() throws InterruptedException {
		selected();
	}
	
	// Opens the expiry window for the selected, not yet expired mapping
	void selected() throws InterruptedException{
		// Reads the selection from the list model rather than the Listbox; with single selection
		// only the first element is used.
		final Set<LtrModel> selection = ((Selectable)listMappingLTR.getModel()).getSelection();
		if( selection != null && !selection.isEmpty() ) {
			final LtrModel selected = selection.iterator().next();
			String lvlId = selected.getLevelId();
			String RspName = selected.getResponsibilityName();
			String ExpBy = selected.getExpiredBy();
			// A null expired-by value marks a mapping that has not been expired yet; only such
			// rows open the expiry window, with the date cleared.
			if(ExpBy == null) {
				Path p = new Path("/winMainMappingLTR/winExpiredMapping");
				Textbox levelId = (Textbox) new Path(p, "txtExpLevel").getComponent();
				Textbox responsName = (Textbox) new Path(p, "txtRspName").getComponent();
				Datebox expDate = (Datebox) new Path(p, "dbDateExp").getComponent();
				levelId.setText(lvlId);
				responsName.setText(RspName);
				expDate.setText(null);	
				winExpiredMapping.setVisible(true);
			    winExpiredMapping.doModal();
			} else {
				Messagebox.show("Data ini telah di expired !");
			}
		} else {
			Messagebox.show("tidak ada data yang akan diexpired !");
		}
	}

	
	// cancel
	@Listen("onClick=#btnCloseExpLTR")
	public void closeExpLTR() {
		winExpiredMapping.setVisible(false);
	}	
	
	// save expired LTR
	@Listen("onClick=#btnSaveExpLTR")
	public void expiredLTR() {
		if(dbDateExp.getValue() == null) {
			Messagebox.show(" Tanggal tidak boleh kosong ");
		} else {
			RequestImplement proc =  new RequestImplement(); 
			LtrExpiredModel paramExp = new LtrExpiredModel();
			Path pa = new Path("/winMainMappingLTR");
			Listbox LmLTR = (Listbox) new Path(pa, "listMappingLTR").getComponent();
			
			// Both formats share the same pattern, including the trailing space, so the two
			// strings can be compared for same-day equality.
			SimpleDateFormat dt = new SimpleDateFormat( "dd-MMMM-yyyy ");
			SimpleDateFormat dtxf = new SimpleDateFormat( "dd-MMMM-yyyy ");
			String tanggal = dt.format(dbDateExp.getValue());
			SimpleDateFormat dtIn = new SimpleDateFormat("dd-MM-yyyy");
			Date dtx = new Date();
			String tanggalX = dtxf.format(dtx);
			// the expiry date must be today or later
			if(!tanggalX.equals(tanggal) && !dbDateExp.getValue().after(dtx)) { 
				Messagebox.show("Tanggal Salah ");
			} else {
				for (final Listitem listitem : LmLTR.getSelectedItems()) {
					// The eleventh cell of each selected main-list row is read as the detail id;
					// this depends on that list's column order.
					Listcell lc = (Listcell) listitem.getChildren().get(10);
					paramExp.setUserId(parUserId);
					// The stored date uses numeric day-month-year, unlike the month-name format
					// used for the comparison above.
					paramExp.setExpiredDate(dtIn.format(dbDateExp.getValue()));
					paramExp.setLtrdtlId(lc.getLabel());
					proc.expiredLTRHeader(paramExp);
					// One notification is shown for each selected row that is expired.
					Clients.showNotification("Expired Date : " +dtIn.format(dbDateExp.getValue()) +" Sucessfully");
				}
			}	
			// Refresh list
			LmLTR.setCheckmark(false);
			LmLTR.setMultiple(false);
			RequestImplement list = new RequestImplement();
			List<LtrModel> result = list.getLTRAll();	
			LmLTR.setModel(new ListModelList<LtrModel>(result));
			LmLTR.setCheckmark(true);
			LmLTR.setMultiple(false);
			winExpiredMapping.setVisible(false);
		}
	}
	
	// Lov Responsibility
	@Listen("onClick=#btnLovResponsibility")
	public void showLovResponsibility() {
		// A null parent makes the lookup window a new root component of the current page, opened
		// as a closable modal dialog.
		Window w = (Window)Executions.createComponents("/um/lov/ltr_lov_responsibility.zul", null, null);
	    w.setClosable(true);
	    w.doModal();
	}
	
	// Lov Responsibility Find
	@Listen("onClick=#btnRspLov")
	public void showLovRsp() {
		// Same as showLovResponsibility but loads the lookup page used by the find window.
		Window w = (Window)Executions.createComponents("/um/lov/ltr_lov_responsibility_find.zul", null, null);
	    w.setClosable(true);
	    w.doModal();
	}
	
	
	// close win Responsibility
	@Listen("onClick=#btnClose")
	public void closeWinResponsibility() {
		// Only hides the add window; its fields and list are reset the next time showWinAddMapping
		// runs.
		winAddMapping.setVisible(false);
	}

}
