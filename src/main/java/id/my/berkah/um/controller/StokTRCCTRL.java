/*
 * Builds the query parameters on each creation of listUser and replaces its model with the result
 * rows; listWH is wired but not filled here.
 */
package id.my.berkah.um.controller;

import id.my.berkah.um.implement.RequestImplement;
import id.my.berkah.um.model.StockTRCModel;
import id.my.berkah.um.model.prmTRCModel;
import id.my.berkah.util.ParameterGlobal;

import java.util.List;

import org.zkoss.zk.ui.Component;
import org.zkoss.zk.ui.select.SelectorComposer;
import org.zkoss.zk.ui.select.annotation.Listen;
import org.zkoss.zk.ui.select.annotation.Wire;
import org.zkoss.zul.ListModelList;
import org.zkoss.zul.Listbox;
import org.zkoss.zul.Messagebox;

/**
 * Loads the TRC stock rows of the fixed warehouse into listUser for the user and responsibility
 * of ParameterGlobal.
 */
public class StokTRCCTRL extends SelectorComposer<Component>{
	private final String[] global = ParameterGlobal.getParameterGlobal();
	public String parUserId = global[0];
	public String parUserName = global[1].toUpperCase();
	public String parResponId = global[2];
	/**
	 * The warehouse id is the fixed string "760" for every instance and is passed unchanged into
	 * prmTRCModel.
	 */
	public String whId = "760";

	@Wire
	Listbox listUser;
	@Wire
	Listbox listWH;
	
	@Listen("onCreate=#listUser")
	public void LovStockTRC(){
		RequestImplement list = new RequestImplement();
		prmTRCModel par = new prmTRCModel();
		par.setUserId(parUserId);
		par.setResponId(parResponId);
		par.setWhId(whId);
		// The message box showing whId is issued before the stock query runs.
		Messagebox.show(" Ini WH ID " + whId); 
		List<StockTRCModel> result = list.getTrcResult(par);	
		listUser.setModel(new ListModelList(result));
	}

}
