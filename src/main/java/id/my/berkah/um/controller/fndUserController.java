/*
 * Runs a ZK user-assignment screen for the user whose id, name and responsibility come from
 * ParameterGlobal when the controller is created. When the screen is created it fills the user
 * form from that user's first record and loads the user's responsibilities. Then a chain of
 * selections narrows the data. Clicking a responsibility loads business units, clicking a business
 * unit loads warehouses, and double-clicking a warehouse fills a modal window with stock TRC rows.
 * Each handler builds its own RequestImplement and resizes the target listbox and its paging by
 * row count.
 */
package id.my.berkah.um.controller;

import id.my.berkah.um.implement.RequestImplement;
import id.my.berkah.um.model.BUModel;
import id.my.berkah.um.model.BUPrmModel;
import id.my.berkah.um.model.StockTRCModel;
import id.my.berkah.um.model.WHModel;
import id.my.berkah.um.model.fndUserModel;
import id.my.berkah.um.model.prmBUModel;
import id.my.berkah.um.model.prmResponsibilitiesModel;
import id.my.berkah.um.model.prmTRCModel;
import id.my.berkah.um.model.responsibiltyModel;
import id.my.berkah.util.ParameterGlobal;

import java.util.List;
import java.util.Set;

import org.zkoss.zk.ui.Component;
import org.zkoss.zk.ui.Executions;
import org.zkoss.zk.ui.Path;
import org.zkoss.zk.ui.select.SelectorComposer;
import org.zkoss.zk.ui.select.annotation.Listen;
import org.zkoss.zk.ui.select.annotation.Wire;
import org.zkoss.zk.ui.util.Clients;
import org.zkoss.zul.ListModelList;
import org.zkoss.zul.Listbox;
import org.zkoss.zul.Messagebox;
import org.zkoss.zul.Paging;
import org.zkoss.zul.Radio;
import org.zkoss.zul.Textbox;
import org.zkoss.zul.Window;
import org.zkoss.zul.ext.Selectable;

public class fndUserController extends SelectorComposer<Component> {

	/**
	 * The global array is read once per controller instance; indexes 0, 1 and 2 feed the user id,
	 * the upper-cased user name and the responsibility id.
	 */
	private final String[] global = ParameterGlobal.getParameterGlobal();
    public String parUserId = global[0];
    public String parUserName = global[1].toUpperCase();
    public String parResponId = global[2];
    public Integer buId = 0;

	@Wire
	Window winAddRequest;
	@Wire
	Window winLovResponsibility, winFind, winRequest;
	
	@Wire
	Paging requestPaging;

	@Wire
	Listbox lstRequest;
	
	public static String mailAtasan = "";	
	public static String loginAtasan = "";	


	@Wire
	private Window winlovUser, winDetailUser, winApprMgr;
	@Wire
	private Listbox listUser, lstRespon, listBU, listWH;
	@Wire
	Textbox txtFindUser;
	@Wire
	Paging userPaging1, userPaging2, userPaging3;
	
	/**
	 * Fills the form from the first record returned by getUser for parUserId. If any exception is
	 * thrown, including an empty result failing at get(0), the catch ends the handler and the form
	 * stays as it was.
	 */
	@Listen("onCreate=#winUserAssigned")
	public void getUserDetail() {
		try {
			RequestImplement list = new RequestImplement();
			Path parent = new Path("/winUserAssigned");
			Textbox txtUser = (Textbox) new Path(parent, "txtUser").getComponent();
			Textbox txtActive = (Textbox) new Path(parent, "txtActive").getComponent();
			Textbox txtInactive = (Textbox) new Path(parent, "txtInactive").getComponent();
			Textbox txtFullname = (Textbox) new Path(parent, "txtFullname").getComponent();
			Radio rbLock = (Radio) new Path(parent, "rbLock").getComponent();
			Radio rbUnlock = (Radio) new Path(parent, "rbUnlock").getComponent();
			Radio rbTime30 = (Radio) new Path(parent, "rbTime30").getComponent();
			Radio rbTime60 = (Radio) new Path(parent, "rbTime60").getComponent();
			Radio rbTime90 = (Radio) new Path(parent, "rbTime90").getComponent();
			List<fndUserModel> result = list.getUser(parUserId);
			
			String userName = result.get(0).getUserName();
			String fullName = result.get(0).getUserDescription();
			String lifetime = result.get(0).getLifeTime();
			String startTime= result.get(0).getStartEffective();
			String endTime= result.get(0).getEndEffective();
			String statusLock = result.get(0).getLockedStatus();
			
			// The radios are set only when all six fields are non-null; otherwise only the four
			// text boxes are set, possibly to null.
			if(userName!=null && fullName!=null && startTime!=null && endTime!=null && lifetime!=null && statusLock!=null){
				txtUser.setText(userName);
				txtFullname.setText(fullName);
				txtActive.setText(startTime);
				txtInactive.setText(endTime);
				// result.iterator().next() returns the same first record as get(0).
				if(result.iterator().next().getLockedStatus().equals("Y")){
					rbLock.setSelected(true);
				}else{
					rbUnlock.setSelected(true);
				}
				// A lifetime other than "30", "60" or "90" leaves every lifetime radio unselected.
				if(result.iterator().next().getLifeTime().equals("30")){
					rbTime30.setSelected(true);
				}else if(result.iterator().next().getLifeTime().equals("60")){
					rbTime60.setSelected(true);
				}else if(result.iterator().next().getLifeTime().equals("90")){
					rbTime90.setSelected(true);
				}
			}else{
				txtUser.setText(userName);
				txtFullname.setText(fullName);
				txtActive.setText(startTime);
				txtInactive.setText(endTime);
			}
		}catch(Exception e){}
	}
	
	@Listen("onClick=#lstRespon")
	public void getBU(){
		RequestImplement list = new RequestImplement();
		prmBUModel par = new prmBUModel();
		// The cast relies on the model set by getRespon, a ListModelList, which implements
		// Selectable; only the first selected item is used.
		Set<responsibiltyModel> selection = ((Selectable<responsibiltyModel>) lstRespon.getModel()).getSelection(); 
		if (selection != null && !selection.isEmpty()){
			responsibiltyModel selected = selection.iterator().next();
			if(selected.getResponId().isEmpty()){
				Messagebox.show(" Responsibility Kosong");
			}else{
				try{
					String respId = selected.getResponId();
					par.setUserId(parUserId);
					par.setResponId(respId);
					List<BUModel> resultset = list.getBUResult(par);
					// There are three size bands. Zero rows shows a message and keeps the small
					// layout. Fewer than 10 rows shows paging at 182px. Ten or more rows hides
					// paging at 220px, so 12 rows gives the taller list with no pager.
					if(resultset.size()==0){
						Messagebox.show(" Tidak ada BU untuk di tampilkan");
						userPaging1.setVisible(true);
					    listBU.setHeight("182px");
						listBU.setModel(new ListModelList(resultset));
						// Every branch replaces the warehouse model with an empty one so
						// warehouses of a previously chosen business unit do not stay visible.
						listWH.setModel(new ListModelList());
					}else if(resultset.size()<10){
			            userPaging1.setVisible(true);
					    listBU.setHeight("182px");
						listBU.setModel(new ListModelList(resultset));
						listWH.setModel(new ListModelList());
					}else{
				        listBU.setHeight("220px");
				        listBU.setModel(new ListModelList(resultset));
						listWH.setModel(new ListModelList());
						userPaging1.setVisible(false);
					}
				} catch (Exception e) {
				}
			}
		}
	}
	
	@Listen("onClick=#listWH")
	public void WHClick(){
	}

	@Listen("onClick=#listBU")
	public void getWHonClick(){
		RequestImplement list = new RequestImplement();
		// The business unit's own responsibility id is sent with the request, not parResponId.
		Set<BUModel> selection = ((Selectable<BUModel>) listBU.getModel()).getSelection(); 
		if (selection != null && !selection.isEmpty()){
			BUModel selected = selection.iterator().next();
			BUPrmModel param= new BUPrmModel();
			param.setBuId(selected.getBuId());
			param.setUserId(parUserId);
			param.setResponId(selected.getResponId());
			
			if(selected.getBuId().isEmpty()){
				Messagebox.show(" Bu id belum di pilih ");
			}else{
				try{				
					List<WHModel> result = list.getWHResult(param);
					// The warehouse list uses the same size bands as getBU, at 180px and 218px.
					// Only the band of 10 or more rows also shows a notification anchored to
					// listWH.
					if (result.isEmpty()){
						Messagebox.show(" Tidak ada Warehouse untuk di tampilkan");
						listWH.setModel(new ListModelList());
						listWH.setHeight("180px");
					}else if(result.size()<10){
					    listWH.setHeight("180px");
					    userPaging3.setVisible(true);
						listWH.setModel(new ListModelList(result));						
					}else{
						Clients.showNotification("Double Click untuk Lihat Stock TRC", listWH, true);
						listWH.setModel(new ListModelList(result));
					    listWH.setHeight("218px");
						userPaging3.setVisible(false);
					}				
				} catch (Exception e) {
				}
			}
		}
	}

	/**
	 * The search text is put in both the name and the description fields, so one entry filters on
	 * either; an empty box passes empty strings.
	 */
	@Listen("onOK=#txtFindUser")
	public void getUserWhereEnter(){
		RequestImplement list = new RequestImplement();
		fndUserModel paramUser= new fndUserModel();
		paramUser.setUserName(txtFindUser.getText());
		paramUser.setUserDescription(txtFindUser.getText());
		List<fndUserModel> result = list.getUserWhere(paramUser);
		listUser.setModel(new ListModelList(result));
	}


	/**
	 * Builds the initial lists. Parsing parUserId as an Integer has no try around it, so a
	 * non-numeric id throws out of the handler before either list is filled.
	 */
	@Listen("onCreate=#lstRespon")
	public void getRespon() throws InterruptedException{
		RequestImplement list = new RequestImplement();
		prmResponsibilitiesModel paramId = new prmResponsibilitiesModel();
		// Requests business units with both ids set to "-1" to give listBU an initial model before
		// any responsibility is clicked.
		prmBUModel param = new prmBUModel();
		param.setResponId("-1");
		param.setUserId("-1"); 
		paramId.setUserId(Integer.parseInt(parUserId));	
		List<responsibiltyModel> result = list.getResponsibility(paramId);	
		List<BUModel> results = list.getBUResult(param);
		lstRespon.setModel(new ListModelList(result));
		listBU.setModel(new ListModelList(results));
		// The layout is chosen against the listbox page size. With a page size of 10, 11 rows
		// gives 220px with paging hidden, and 10 rows gives 180px with paging shown; the else-if
		// test always holds when the first fails.
		if (result.size()>lstRespon.getPageSize()){
		     lstRespon.setHeight("220px");
		     userPaging2.setVisible(false);
		}else if(result.size()<=lstRespon.getPageSize()){
			lstRespon.setHeight("180px");
		    userPaging2.setVisible(true);
		}
	}
	
	@Listen("onClick=#btnRequest")
	public void showAppr() {
		// doModal blocks interaction with the rest of the page until winRequest is closed.
		winRequest.setVisible(true);
		winRequest.doModal();

	}

	/**
	 * Loads stock TRC rows for the selected warehouse, using that warehouse's responsibility id,
	 * then shows winlovUser as a modal.
	 */
	@Listen("onDoubleClick=#listWH")
	public void showTRC() {		
		try{
			RequestImplement list = new RequestImplement();	
			prmTRCModel par= new prmTRCModel();
			Set<WHModel> selection = ((Selectable<WHModel>) listWH.getModel()).getSelection(); 
			if (selection != null && !selection.isEmpty()){
				WHModel selected = selection.iterator().next();
				String whId = selected.getWhId();
				String responId= selected.getResponId();
				
				par.setWhId(whId);
				par.setUserId(parUserId);
				par.setResponId(responId);				
				// The target listbox is found by path as listUser inside winlovUser under
				// winUserAssigned; the rows are set on it before the window is shown.
				Path parent = new Path("/winUserAssigned/winlovUser");
				Listbox listTRC = (Listbox) new Path(parent, "listUser").getComponent();
				List<StockTRCModel> result = list.getTrcResult(par);
				listTRC.setModel(new ListModelList(result));
								
				winlovUser.setVisible(true);
				winlovUser.doModal();
			}else{
				Messagebox.show(" List TRC Kosong ");
			}
		}catch(Exception e){}
	}
	

	/**
	 * Calling stopPropagation on onClose stops ZK's default close, which would detach the window.
	 * The window is only hidden, so showTRC can open it again.
	 */
	@Listen("onClose=#winlovUser")
	public void closeable(org.zkoss.zk.ui.event.Event event) {
		winlovUser.setVisible(false);
		event.stopPropagation();

	}
	
	@Listen("onClick=#btnDetailUser")
	public void showDetail() {
		// Each click creates a new instance of the detail page and attaches it under winDetailUser
		// before showing it modally.
		Window w = (Window) Executions.createComponents("/um/detail_users.zul", null, null);
		w.setParent(winDetailUser);
		w.doModal();
	}
	
	@Listen("onClick=#btnCloseUser")
	public void doClose() {
		winlovUser.setVisible(false);

	}

	void selected() throws InterruptedException {
		Set<fndUserModel> selection = ((Selectable<fndUserModel>) listUser.getModel()).getSelection(); 
		if (selection != null && !selection.isEmpty()){
			fndUserModel selected = selection.iterator().next();
			prmResponsibilitiesModel paramId = new prmResponsibilitiesModel();
			paramId.setUserId(18620);	
			String userName = selected.getUserName();
			String fullName = selected.getUserDescription();
			String Start = selected.getStartEffective();
			String end = selected.getEndEffective();
			String status = selected.getLockedStatus();
			String lifeTime = selected.getLifeTime();

			Messagebox.show(userName+" 1 "+fullName+" 2 "+Start+" 3 "+end);
			Path parent = new Path("/winUserAssigned");
			Textbox txtUser = (Textbox) new Path(parent,"txtUser").getComponent();
			Textbox txtUserDesc = (Textbox) new Path(parent,"txtFullName").getComponent();
			Textbox txtActive = (Textbox) new Path(parent,"txtActive").getComponent();
			Textbox txtInactive = (Textbox) new Path(parent,"txtInactive").getComponent();
			
			Radio rbLock = (Radio) new Path(parent,"rbLock").getComponent();
			Radio rbUnlock = (Radio) new Path(parent,"rbUnlock").getComponent();
			Radio rbTime30 = (Radio) new Path(parent,"rbTime30").getComponent();
			Radio rbTime60 = (Radio) new Path(parent,"rbTime60").getComponent();
			Radio rbTime90 = (Radio) new Path(parent,"rbTime90").getComponent();

			txtUser.setText(userName);
			txtUserDesc.setText(fullName);
			txtActive.setText(Start);
			txtInactive.setText(end);
			
			if (status.equals("Y")){
				rbLock.setSelected(true);	
			}else{
				rbUnlock.setSelected(true);
			}
			
			// Unlike getUserDetail, any lifetime other than "30" or "60" selects the 90 radio
			// here.
			if(lifeTime.equals("30")){
				rbTime30.setSelected(true);
			}else if(lifeTime.equals("60")){
				rbTime60.setSelected(true);
			}else{
				rbTime90.setSelected(true);
			}
			winlovUser.detach();
		}else{
			Messagebox.show("Kosongg");
		}
	}	

	
}
