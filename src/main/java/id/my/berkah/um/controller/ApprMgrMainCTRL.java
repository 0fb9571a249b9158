/*
 * Backs a ZK page that lists access requests for a manager to approve. When lstApprMgr is created,
 * the composer looks up the user's e-mail and loads approval rows for the user, responsibility and
 * e-mail; the refresh button reloads the same rows using the stored e-mail, so creation must run
 * first. Editing, by toolbar or double-click, copies the selected row into the winAddApprMgr
 * modal, loads its detail lines, and sets which actions are enabled from the row's status. The new
 * button clears a request-entry form, and the find button opens winFind.
 */
package id.my.berkah.um.controller;

import id.my.berkah.um.implement.RequestImplement;
import id.my.berkah.um.model.ApprMgrViewModel;
import id.my.berkah.um.model.ApprMgrViewPrmModel;
import id.my.berkah.um.model.RequestListEntryModel;
import id.my.berkah.um.model.RequestListEntryPrmModel;
import id.my.berkah.um.model.RequestViewAddDtlModel;
import id.my.berkah.um.model.RequestViewAddDtlPrmModel;
import id.my.berkah.util.ParameterGlobal;

import java.math.BigInteger;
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

public class ApprMgrMainCTRL extends SelectorComposer<Component> {

    /**
     * Read once per composer instance when it is constructed. Field initializers run in source
     * order, so this must stay above the three fields that index it. Index 0 is the user id, 1 the
     * user name and 2 the responsibility id. A null name at index 1 makes toUpperCase throw, so
     * the page's composer fails to build.
     */
    private final String[] global = ParameterGlobal.getParameterGlobal();
    public String parUserId = global[0];
    public String parUserName = global[1].toUpperCase();
    public String parResponId = global[2];
    /**
     * The e-mail of this page's user. ApprMgrView sets it and RefreshRequestView reuses it without
     * looking it up again.
     */
    public String emailMgr = "";

    /**
     * These are wired by matching component id within the page's component tree. winAddApprMgr is
     * reused both for editing and for the new-request action.
     */
    @Wire
    Window winAddApprMgr, winFind;
    @Wire
    Paging userPaging;
    @Wire
    Listbox lstApprMgr;

    @Listen("onCreate=#lstApprMgr")
    public void ApprMgrView() {
        ApprMgrViewPrmModel param = new ApprMgrViewPrmModel();
        param.setUserId(parUserId);
        param.setResponsibilityId(parResponId);
        RequestImplement list = new RequestImplement();
        emailMgr = list.getEmailUser(new BigInteger(parUserId));
        if (emailMgr == null) {
            emailMgr = "";
        }
        param.setEmailMgr(emailMgr);
        List<ApprMgrViewModel> result = list.getApprMgrView(param);
        lstApprMgr.setModel(new ListModelList(result));
        // Paging is shown when there are fewer than 10 rows and hidden at 10 or more. For example,
        // 4 rows show the pager and 12 rows hide it.
        int rows = result.size();
        if (rows < 10) {
            userPaging.setVisible(true);
        } else {
            userPaging.setVisible(false);
        }
    }
    @Listen("onClick=#tbRefresh")
    public void RefreshRequestView() {
        ApprMgrViewPrmModel param = new ApprMgrViewPrmModel();
        param.setUserId(parUserId);
        param.setResponsibilityId(parResponId);
        param.setEmailMgr(emailMgr);
        RequestImplement list = new RequestImplement();
        List<ApprMgrViewModel> result = list.getApprMgrView(param);
        lstApprMgr.setModel(new ListModelList(result));
    }

    @Listen("onClick=#tbEdit")
    public void ListeditApprMgr() {
        ShowWinEditRequest();
    }

    @Listen("onDoubleClick=#lstApprMgr")
    public void EditApprMgrDc() {
        ShowWinEditRequest();
    }

    /**
     * Shared by the toolbar edit button and the listbox double-click, so both open the modal
     * identically.
     */
    public void ShowWinEditRequest() {

        // Components are resolved by absolute id path inside the edit modal. If any id is absent,
        // getComponent returns null and the first setText or setDisabled call on it throws.
        Path parent = new Path("/winApprMgr/winAddApprMgr");
        Textbox txtUserName = (Textbox) new Path(parent, "txtUserNameAdd").getComponent();
        Textbox txtUserId = (Textbox) new Path(parent, "txtUserId").getComponent();
        Textbox txtRequestHdrId = (Textbox) new Path(parent, "txtRequestHdrIdAdd").getComponent();
        Textbox txtResponsibilityName = (Textbox) new Path(parent, "txtResponsibilityNameAdd").getComponent();
        Textbox txtRequestNo = (Textbox) new Path(parent, "txtRequestNoAdd").getComponent();
        Textbox txtRequestDate = (Textbox) new Path(parent, "txtRequestDateAdd").getComponent();
        Textbox txtStatus = (Textbox) new Path(parent, "txtStatus").getComponent();
        Textbox txtStatusId = (Textbox) new Path(parent, "txtStatusId").getComponent();
        Button btnSubmit = (Button) new Path(parent, "btnSubmitAdd").getComponent();
        Button btnSTRC = (Button) new Path(parent, "btnSTRCAdd").getComponent();
        Button btnApprove = (Button) new Path(parent, "btnApproveAdd").getComponent();
        Button btnReject = (Button) new Path(parent, "btnRejectAdd").getComponent();
        Button btnCloseA = (Button) new Path(parent, "btnCloseAdd").getComponent();
        Textbox txtTypeDesc = (Textbox) new Path(parent, "txtTypeDesc").getComponent();
        Listbox lstAddApprMgr = (Listbox) new Path(parent, "lstAddApprMgr").getComponent();

        // The cast relies on the model being Selectable, which the ListModelList set by
        // ApprMgrView and RefreshRequestView is. With no selection the method does nothing. With
        // several selected rows, only the first row the iterator returns is used.
        Set<ApprMgrViewModel> selection = ((Selectable) lstApprMgr.getModel()).getSelection();
        if (selection != null && !selection.isEmpty()) {

            ApprMgrViewModel selected = selection.iterator().next();
            txtUserName.setText(selected.getUserName());
            txtUserId.setText(selected.getUserId());
            txtRequestHdrId.setText(selected.getRequestHdrId());
            txtResponsibilityName.setText(selected.getResponsibilityName());
            txtRequestNo.setText(selected.getRequestNo());
            txtRequestDate.setText(selected.getRequestDate());
            txtStatus.setText(selected.getStatusDesc());
            txtStatusId.setText(selected.getStatusId());
            txtTypeDesc.setText(selected.getReqMode());

            RequestViewAddDtlPrmModel param = new RequestViewAddDtlPrmModel();
            // The detail query takes the header id back from the textbox it was just written into,
            // so both hold the same value.
            param.setRequestHdrId(txtRequestHdrId.getText());
            RequestImplement list = new RequestImplement();
            // Checkmarks and multi-select are turned off while the new detail model is installed
            // and turned back on afterward. The non-"2" branch switches them off again, so only a
            // status "2" request leaves the detail lines multi-checkable.
            lstAddApprMgr.setCheckmark(false);
            lstAddApprMgr.setMultiple(false);
            List<RequestViewAddDtlModel> result = list.getRequestViewAddDtl(param);

            lstAddApprMgr.setModel(new ListModelList(result));
            lstAddApprMgr.setCheckmark(true);
            lstAddApprMgr.setMultiple(true);

            // A null status id would throw here. For status "2", submit, approve, reject and close
            // are enabled. For any other status, only close is enabled. The STRC button is
            // disabled in both cases.
            if (selected.getStatusId().equals("2")) {
                btnSubmit.setDisabled(false);
                btnSTRC.setDisabled(true);
                btnApprove.setDisabled(false);
                btnReject.setDisabled(false);
                btnCloseA.setDisabled(false);
            } else {
                lstAddApprMgr.setCheckmark(false);
                lstAddApprMgr.setMultiple(false);
                btnSubmit.setDisabled(true);
                btnSTRC.setDisabled(true);
                btnApprove.setDisabled(true);
                btnReject.setDisabled(true);
                btnCloseA.setDisabled(false);
            }
            // The window is made visible before doModal so it appears as a modal over the list.
            winAddApprMgr.setVisible(true);
            winAddApprMgr.doModal();

        }

    }

    @Listen("onClick=#tbNew")
    public void ShowWinAddRequest() {

        // These ids are resolved under a different window path than the one shown at the end of
        // this method.
        Path parent = new Path("/winRequest/winAddRequest");
        Textbox txtUserName = (Textbox) new Path(parent, "txtUserNameAdd").getComponent();
        Textbox txtResponsibilityId = (Textbox) new Path(parent, "txtResponsibilityIdAdd").getComponent();
        Textbox txtResponsibilityName = (Textbox) new Path(parent, "txtResponsibilityNameAdd").getComponent();
        Textbox txtGBUId = (Textbox) new Path(parent, "txtGBUIdAdd").getComponent();
        Textbox txtGBUCode = (Textbox) new Path(parent, "txtGBUCodeAdd").getComponent();
        Textbox txtGBUDesc = (Textbox) new Path(parent, "txtGBUDescAdd").getComponent();
        Textbox txtBUId = (Textbox) new Path(parent, "txtBUIdAdd").getComponent();
        Textbox txtBUCode = (Textbox) new Path(parent, "txtBUCodeAdd").getComponent();
        Textbox txtBUDesc = (Textbox) new Path(parent, "txtBUDescAdd").getComponent();
        Textbox txtLevel = (Textbox) new Path(parent, "txtLevelIdAdd").getComponent();
        Textbox txtRequestNo = (Textbox) new Path(parent, "txtRequestNoAdd").getComponent();
        Textbox txtRequestDate = (Textbox) new Path(parent, "txtRequestDateAdd").getComponent();
        Textbox txtStatus = (Textbox) new Path(parent, "txtStatus").getComponent();
        Listbox lstAddRequest = (Listbox) new Path(parent, "lstAddRequest").getComponent();
        Button btnSave = (Button) new Path(parent, "btnSaveAdd").getComponent();
        Button btnApply = (Button) new Path(parent, "btnApplyAdd").getComponent();
        Button btnSTRC = (Button) new Path(parent, "btnSTRCAdd").getComponent();
        Button btnLovRsp = (Button) new Path(parent, "btnLovRspAdd").getComponent();
        Button btnLovGBU = (Button) new Path(parent, "btnLovGBUAdd").getComponent();
        Button btnLovBU = (Button) new Path(parent, "btnLovBUAdd").getComponent();
        Button btnLovBUx = (Button) new Path(parent, "btnLovBUAddx").getComponent();
        Button btnExecBU = (Button) new Path(parent, "btnExecBU").getComponent();

        txtUserName.setText(parUserName);
        txtResponsibilityId.setText("");
        txtResponsibilityName.setText("");
        txtGBUId.setText("");
        txtGBUCode.setText("");
        txtGBUDesc.setText("");
        txtBUId.setText("");
        txtBUCode.setText("");
        txtBUDesc.setText("");
        txtLevel.setText("");
        txtRequestNo.setText("");
        txtRequestDate.setText("");
        txtStatus.setText("");

        RequestListEntryPrmModel param = new RequestListEntryPrmModel();
        // "-1" is passed for both the group BU id and the BU id when loading the initial entry
        // list.
        param.setGroupBuId("-1");
        param.setBuId("-1");
        RequestImplement list = new RequestImplement();
        List<RequestListEntryModel> result = list.getRequestListEntry(param);
        lstAddRequest.setModel(new ListModelList(result));

        // Save, apply and STRC start disabled, while the lookup and exec buttons start enabled.
        btnSave.setDisabled(true);
        btnApply.setDisabled(true);
        btnSTRC.setDisabled(true);
        btnLovRsp.setDisabled(false);
        btnLovGBU.setDisabled(false);
        btnLovBU.setDisabled(false);
        btnExecBU.setDisabled(false);
        btnLovBUx.setDisabled(false);

        // The title set here stays on winAddApprMgr, because ShowWinEditRequest never resets it.
        winAddApprMgr.setTitle("Add Request BU");
        winAddApprMgr.setVisible(true);
        winAddApprMgr.doModal();

    }

    @Listen("onClick=#tbFind")
    public void findRequest() {
        // Opens the search window as a modal. No query runs until that window acts.
        winFind.setVisible(true);
        winFind.doModal();
    }

}
