/*
 * Declares one interface of data-access operations with no implementation here. Its methods cover
 * request views, list-of-values lookups, request header and detail inserts, status updates,
 * approval views, LTR records, and user, business-unit, warehouse, stock and monitoring queries.
 * Most queries take a parameter model and return a list of a matching result model, while most
 * updates and inserts return nothing. The interface holds no state and fixes no call order, so
 * ordering, transactions and null handling depend on whichever class implements it.
 */
package id.my.berkah.um.dao;

import id.my.berkah.um.model.ApprMgrViewModel;
import id.my.berkah.um.model.ApprMgrViewPrmModel;
import id.my.berkah.um.model.ApprUpdateStatusPrmModel;
import id.my.berkah.um.model.BUModel;
import id.my.berkah.um.model.BUPrmModel;
import id.my.berkah.um.model.FindRequestPrmModel;
import id.my.berkah.um.model.FndDetailUserModel;
import id.my.berkah.um.model.LogUsmanModel;
import id.my.berkah.um.model.LovBUModel;
import id.my.berkah.um.model.LovBUPrmModel;
import id.my.berkah.um.model.LovGBUModel;
import id.my.berkah.um.model.LovGBUPrmModel;
import id.my.berkah.um.model.LovResponsibilityLtrModel;
import id.my.berkah.um.model.LovResponsibilityLtrPrmModel;
import id.my.berkah.um.model.LovResponsibilityModel;
import id.my.berkah.um.model.LovResponsibilityPrmModel;
import id.my.berkah.um.model.LovUserModel;
import id.my.berkah.um.model.LtrDtlModel;
import id.my.berkah.um.model.LtrExpiredModel;
import id.my.berkah.um.model.LtrHdrModel;
import id.my.berkah.um.model.LtrModel;
import id.my.berkah.um.model.MonitoringLovGBU;
import id.my.berkah.um.model.MonitoringLovRequest;
import id.my.berkah.um.model.MonitoringModel;
import id.my.berkah.um.model.RequestAddPrmReplace;
import id.my.berkah.um.model.RequestClearModel;
import id.my.berkah.um.model.RequestInsertDtlModel;
import id.my.berkah.um.model.RequestInsertDtlModelAll;
import id.my.berkah.um.model.RequestInsertHdrModel;
import id.my.berkah.um.model.RequestInsertHdrPrmModel;
import id.my.berkah.um.model.RequestListEntryModel;
import id.my.berkah.um.model.RequestListEntryPrmModel;
import id.my.berkah.um.model.RequestListResultModel;
import id.my.berkah.um.model.RequestListResultPrmModel;
import id.my.berkah.um.model.RequestStockTrcModel;
import id.my.berkah.um.model.RequestStockTrcPrmModel;
import id.my.berkah.um.model.RequestUpdateStatusPrmModel;
import id.my.berkah.um.model.RequestViewAddDtlModel;
import id.my.berkah.um.model.RequestViewAddDtlPrmModel;
import id.my.berkah.um.model.RequestViewAddHdrModel;
import id.my.berkah.um.model.RequestViewAddHdrPrmModel;
import id.my.berkah.um.model.RequestViewModel;
import id.my.berkah.um.model.RequestViewPrmModel;
import id.my.berkah.um.model.StockTRCModel;
import id.my.berkah.um.model.WHModel;
import id.my.berkah.um.model.fndUserModel;
import id.my.berkah.um.model.prmBUModel;
import id.my.berkah.um.model.prmDetailUserModel;
import id.my.berkah.um.model.prmMonitoringGBUModel;
import id.my.berkah.um.model.prmMonitoringLovUserModel;
import id.my.berkah.um.model.prmMonitoringModel;
import id.my.berkah.um.model.prmResponsibilitiesModel;
import id.my.berkah.um.model.prmTRCModel;
import id.my.berkah.um.model.prmUserModel;
import id.my.berkah.um.model.responsibiltyModel;
import id.my.berkah.um.model.sendMailModel;

import java.math.BigInteger;
import java.util.List;

/**
 * Callers depend only on these signatures, so changing a parameter or return type here forces
 * matching changes in every implementation and caller.
 */
public interface RequestInterface {
    
    /**
     * Interface methods are implicitly public and abstract, so an implementing class that is not
     * abstract must provide every one of them.
     */
    List<RequestViewModel> getRequestView(RequestViewPrmModel prm);
    List<LovResponsibilityModel> getLovResponsibility(LovResponsibilityPrmModel prm);
    List<RequestListEntryModel> getRequestListEntry(RequestListEntryPrmModel prm);
    /**
     * Returns a single String for one BigInteger id, unlike the neighbouring lookups that return
     * lists.
     */
    String getLevelId(BigInteger responsibility_id);
    List<LovGBUModel> getLovGBU(LovGBUPrmModel prm);
    List<LovBUModel> getLovBU(LovBUPrmModel prm);
    List<RequestListResultModel> getRequestListResult(RequestListResultPrmModel prm);
    /**
     * Unlike insertRequestDtl, which returns void, this header insert hands back a
     * RequestInsertHdrPrmModel, so callers receive an object from it.
     */
    RequestInsertHdrPrmModel insertRequestHdr(RequestInsertHdrModel prm);
    void insertRequestDtl(RequestInsertDtlModel prm);
    RequestViewAddHdrModel getRequestViewAddHdr(RequestViewAddHdrPrmModel prm);
    List<RequestViewAddDtlModel> getRequestViewAddDtl(RequestViewAddDtlPrmModel prm);
    List<RequestStockTrcModel> getStockTRC(RequestStockTrcPrmModel prm);
    void updateStockTRCFlag(BigInteger request_dtl_id);
    void updateStockTRC(BigInteger trc_id);
    void updateRequestStatus(RequestUpdateStatusPrmModel prm);
    void clearRequest(RequestClearModel prm);
    List<ApprMgrViewModel> getApprMgrView(ApprMgrViewPrmModel prm);
    void updateApprMgrFlag(BigInteger request_dtl_id);
    void updateApprMgrList(BigInteger request_hdr_id);
    void updateApprMgrList1(BigInteger request_hdr_id);
    void updateApprStatus(ApprUpdateStatusPrmModel prm);
    /**
     * Takes no parameter, unlike getApprMgrView, although both return lists of ApprMgrViewModel.
     */
    List<ApprMgrViewModel> getApprOwnView();
    void apprFinal(BigInteger request_hdr_id);
    List<RequestViewModel> findListRequest(FindRequestPrmModel prm);
    List<ApprMgrViewModel> findListApprMgr(FindRequestPrmModel prm);
    List<ApprMgrViewModel> findListApprOwner(FindRequestPrmModel prm);
    void replaceReq(RequestAddPrmReplace prm);
    List<LtrModel>getLTRAll();
    List<LtrModel>findLTR(LtrModel prm);
    /**
     * Both LTR insert methods return Object, so callers must cast the result themselves, and a
     * cast to the wrong type fails at run time with a ClassCastException.
     */
    Object insertLTRHeader(LtrHdrModel prm);
    Object insertLTRDetail(LtrDtlModel prm);
    /**
     * The two expire methods differ in their input: this one takes an LtrExpiredModel and the next
     * takes no argument at all.
     */
    void expiredLTRHeader(LtrExpiredModel prm);
    void expiredLTRHeader1();
    /**
     * All five responsibility methods for LTR return lists of LovResponsibilityLtrModel; the first
     * two take no argument and the other three take a LovResponsibilityLtrPrmModel.
     */
    List<LovResponsibilityLtrModel>getResponsibilityAll();
    List<LovResponsibilityLtrModel>getResponsibilityFind();
    List<LovResponsibilityLtrModel>getResponsibilityWhere(LovResponsibilityLtrPrmModel prm);
    List<LovResponsibilityLtrModel>getResponsibilityWhereFind(LovResponsibilityLtrPrmModel prm);
    List<LovResponsibilityLtrModel>getResponsibilitybyId(LovResponsibilityLtrPrmModel prm);
    String getNIK(BigInteger id);
    void sendMail(sendMailModel prm);
    /**
     * Takes a bare BigInteger and returns plain Strings rather than a model type.
     */
    List<String>listBUContent(BigInteger prm);
    void insertRequestDtlAll(RequestInsertDtlModelAll prm);
    List<RequestListResultModel>getRequestListResultReplace(RequestListResultPrmModel prm);
    /**
     * getUser takes a String while getUserWhere takes an fndUserModel, yet both return lists of
     * fndUserModel.
     */
    List<fndUserModel>getUser(String prm);
    List<fndUserModel>getUserWhere(fndUserModel prm);
    List<responsibiltyModel>getResponsibility(prmResponsibilitiesModel prm);
    /**
     * Returns a List of Integer rather than one number, so a caller that wants a single count must
     * read an element and handle an empty list.
     */
    List<Integer>getCountUser(prmUserModel prm);
    List<BUModel>getBUResult(prmBUModel prm);
    /**
     * getWHResult takes BUPrmModel, while getBUResult on the line above takes prmBUModel, so the
     * two are different parameter classes.
     */
    List<WHModel>getWHResult(BUPrmModel prm);
    List<StockTRCModel>getTrcResult(prmTRCModel prm);
    List<FndDetailUserModel>getDetailUser(prmDetailUserModel prm);
    String getEmailUser(BigInteger id);
    List<LovUserModel> getLOVMonitoringUser(prmMonitoringLovUserModel prm);
    List<MonitoringLovGBU> getLOVMonitoringGBU(prmMonitoringGBUModel prm);
    List<MonitoringModel> getMonitoringResult(prmMonitoringModel prm);
    List<MonitoringModel> getMonitoringResultFind(prmMonitoringModel prm);
    /**
     * Both request lookups for monitoring take a raw String rather than a parameter model.
     */
    List<MonitoringLovRequest> getLOVMonitoringReq(String req);
    List<MonitoringLovRequest> getLOVMonitoringReqFind(String req);
    /**
     * Returns a boxed Integer, so unboxing it into an int throws a NullPointerException if an
     * implementation returns null.
     */
    Integer getLevelCount();
    /**
     * Returns void, so a caller gets no result back from this check and can only see a failure as
     * an exception.
     */
    void checkLogUsman(LogUsmanModel prm);
}
