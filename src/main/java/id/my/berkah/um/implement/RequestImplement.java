/*
 * Maps every call of the RequestInterface contract onto one MyBatis mapped statement, whose id is
 * the interface's fully qualified name followed by the method name. All methods share one
 * SqlSessionFactory, but each call opens its own SqlSession, runs a single selectList or
 * selectOne, and closes the session in a finally block. Because of that, no session or result
 * carries over between calls, and no call here depends on another having run first. Void methods
 * also go through selectList and drop its result. Three insert methods read output values back
 * from the parameter object after the statement runs and return them in a fresh object.
 */
package id.my.berkah.um.implement;

import id.my.berkah.um.dao.RequestInterface;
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
import id.my.berkah.util.dao.MyBatisConnectionFactory;

import java.math.BigInteger;
import java.util.List;

import org.apache.ibatis.session.SqlSession;
import org.apache.ibatis.session.SqlSessionFactory;

public class RequestImplement implements RequestInterface {

    /**
     * Fetched once when the instance is built and then used by every method. Only the factory is
     * kept, never a session, so concurrent calls each work on their own session. If the factory
     * were null, each method would throw a NullPointerException at openSession, before its try
     * block, so no close would be attempted.
     */
    private final SqlSessionFactory sqlSessionFactory = MyBatisConnectionFactory.getSqlSessionFactory();

    @Override
    public List<RequestViewModel> getRequestView(RequestViewPrmModel param) {
        // The session is opened outside the try, so a failure to open propagates without a close
        // on an unassigned session. Once the session is open, the finally closes it whether
        // selectList returns or throws, and any exception still reaches the caller.
        SqlSession session = sqlSessionFactory.openSession();
        try {
            // The string must match a statement in the mapper exactly, and MyBatis resolves it
            // only at call time, throwing if it is absent. Renaming this Java method alone leaves
            // the lookup intact, but editing the string without the mapper breaks it.
            List<RequestViewModel> list = session.selectList("id.my.berkah.um.dao.RequestInterface.getRequestView", param);
            return list;
        } finally {
            session.close();
        }
    }

    @Override
    public List<LovResponsibilityModel> getLovResponsibility(LovResponsibilityPrmModel param) {
        SqlSession session = sqlSessionFactory.openSession();
        try {
            // MyBatis builds a new list for this call, and it returns an empty list rather than
            // null when no rows match. The mapper reads the parameter object's properties by name,
            // so renaming a getter in LovResponsibilityPrmModel can silently change the bound
            // value.
            List<LovResponsibilityModel> list = session.selectList("id.my.berkah.um.dao.RequestInterface.getLovResponsibility", param);
            return list;
        } finally {
            session.close();
        }
    }

    @Override
    public List<RequestListEntryModel> getRequestListEntry(RequestListEntryPrmModel param) {
        SqlSession session = sqlSessionFactory.openSession();
        try {
            // Passes the whole parameter object through unchanged, so whatever fields the caller
            // set decide the rows that come back.
            List<RequestListEntryModel> list = session.selectList("id.my.berkah.um.dao.RequestInterface.getRequestListEntry", param);
            return list;
        } finally {
            session.close();
        }
    }

    @Override
    public String getLevelId(BigInteger param) {
        SqlSession session = sqlSessionFactory.openSession();
        try {
            // selectOne returns null when the query finds no row and throws
            // TooManyResultsException when it finds more than one. The mapped query must therefore
            // match at most one row for a given BigInteger, and callers must handle a null level
            // id.
            String levelId = session.selectOne("id.my.berkah.um.dao.RequestInterface.getLevelId", param);
            return levelId;
        } finally {
            session.close();
        }
    }

    @Override
    public List<LovGBUModel> getLovGBU(LovGBUPrmModel param) {
        SqlSession session = sqlSessionFactory.openSession();
        try {
            // Same one-statement pattern as above, with its own parameter model and mapped
            // statement.
            List<LovGBUModel> list = session.selectList("id.my.berkah.um.dao.RequestInterface.getLovGBU", param);
            return list;
        } finally {
            session.close();
        }
    }

    @Override
    public List<LovBUModel> getLovBU(LovBUPrmModel param) {
        SqlSession session = sqlSessionFactory.openSession();
        try {
            // Same one-statement pattern as above, with its own parameter model and mapped
            // statement.
            List<LovBUModel> list = session.selectList("id.my.berkah.um.dao.RequestInterface.getLovBU", param);
            return list;
        } finally {
            session.close();
        }
    }

    @Override
    public List<RequestListResultModel> getRequestListResult(RequestListResultPrmModel param) {
        SqlSession session = sqlSessionFactory.openSession();
        try {
            // Shares its parameter type with getRequestListResultReplace but runs a different
            // statement, so the two can return different rows for identical input.
            List<RequestListResultModel> list = session.selectList("id.my.berkah.um.dao.RequestInterface.getRequestListResult", param);
            return list;
        } finally {
            session.close();
        }
    }

    @Override
    public RequestInsertHdrPrmModel insertRequestHdr(RequestInsertHdrModel param) {
        SqlSession session = sqlSessionFactory.openSession();
        try {
            RequestInsertHdrPrmModel out = new RequestInsertHdrPrmModel();
            // The list selectList returns is ignored. The values this method needs are written by
            // the statement into param itself, which MyBatis does for OUT parameters of a callable
            // statement.
            session.selectList("id.my.berkah.um.dao.RequestInterface.insertRequestHdr", param);
            // The copy must come after the statement has run; read earlier, these getters would
            // return whatever the caller had set. For example, if the statement sets requestHdrId
            // to 42 and leaves error null, out carries 42 and null, and its message comes from
            // param the same way.
            out.setRequestHdrId(param.getRequestHdrId());
            out.setError(param.getError());
            out.setMessage(param.getMessage());
            return out;
        } finally {
            session.close();
        }
    }

    @Override
    public void insertRequestDtl(RequestInsertDtlModel param) {
        SqlSession session = sqlSessionFactory.openSession();
        try {
            // Nothing is copied back. Any output the statement writes stays on param, which is the
            // caller's own object, so the caller can still read it after this returns.
            session.selectList("id.my.berkah.um.dao.RequestInterface.insertRequestDtl", param);
        } finally {
            session.close();
        }
    }

    @Override
    public RequestViewAddHdrModel getRequestViewAddHdr(RequestViewAddHdrPrmModel param) {
        SqlSession session = sqlSessionFactory.openSession();
        try {
            // selectOne yields null when no header row matches, and it throws if several rows
            // match, so callers should expect a possibly null header.
            RequestViewAddHdrModel records = session.selectOne("id.my.berkah.um.dao.RequestInterface.getRequestViewAddHdr", param);
            return records;
        } finally {
            session.close();
        }
    }

    @Override
    public List<RequestViewAddDtlModel> getRequestViewAddDtl(RequestViewAddDtlPrmModel param) {
        SqlSession session = sqlSessionFactory.openSession();
        try {
            // Uses its own parameter model, separate from the header lookup above, so the caller
            // must fill both parameter objects to get a full header and its detail rows.
            List<RequestViewAddDtlModel> list = session.selectList("id.my.berkah.um.dao.RequestInterface.getRequestViewAddDtl", param);
            return list;
        } finally {
            session.close();
        }
    }

    @Override
    public List<RequestStockTrcModel> getStockTRC(RequestStockTrcPrmModel param) {
        SqlSession session = sqlSessionFactory.openSession();
        try {
            // Same one-statement pattern as above, with its own parameter model and mapped
            // statement.
            List<RequestStockTrcModel> list = session.selectList("id.my.berkah.um.dao.RequestInterface.getStockTRC", param);
            return list;
        } finally {
            session.close();
        }
    }

    @Override
    public void updateStockTRCFlag(BigInteger param) {
        SqlSession session = sqlSessionFactory.openSession();
        try {
            // The BigInteger is bound as the statement's sole parameter. The statement's result
            // list is discarded.
            session.selectList("id.my.berkah.um.dao.RequestInterface.updateStockTRCFlag", param);
        } finally {
            session.close();
        }
    }

    @Override
    public void updateStockTRC(BigInteger param) {
        SqlSession session = sqlSessionFactory.openSession();
        try {
            // Runs a different statement from updateStockTRCFlag with the same kind of argument.
            // If both are needed, the caller decides their order, because each runs in its own
            // session.
            session.selectList("id.my.berkah.um.dao.RequestInterface.updateStockTRC", param);
        } finally {
            session.close();
        }
    }

    @Override
    public void updateRequestStatus(RequestUpdateStatusPrmModel param) {
        SqlSession session = sqlSessionFactory.openSession();
        try {
            // Same one-statement pattern as above, with its own parameter model and mapped
            // statement.
            session.selectList("id.my.berkah.um.dao.RequestInterface.updateRequestStatus", param);
        } finally {
            session.close();
        }
    }

    @Override
    public void clearRequest(RequestClearModel param) {
        SqlSession session = sqlSessionFactory.openSession();
        try {
            // Same one-statement pattern as above, with its own parameter model and mapped
            // statement.
            session.selectList("id.my.berkah.um.dao.RequestInterface.clearRequest", param);
        } finally {
            session.close();
        }
    }

    @Override
    public List<ApprMgrViewModel> getApprMgrView(ApprMgrViewPrmModel param) {
        SqlSession session = sqlSessionFactory.openSession();
        try {
            // Same one-statement pattern as above, with its own parameter model and mapped
            // statement.
            List<ApprMgrViewModel> list = session.selectList("id.my.berkah.um.dao.RequestInterface.getApprMgrView", param);
            return list;
        } finally {
            session.close();
        }
    }

    @Override
    public void updateApprMgrFlag(BigInteger param) {
        SqlSession session = sqlSessionFactory.openSession();
        try {
            // This and the next two methods each take one BigInteger and run separate statements.
            // No method here ties them together, so any required sequence is up to the caller.
            session.selectList("id.my.berkah.um.dao.RequestInterface.updateApprMgrFlag", param);
        } finally {
            session.close();
        }
    }

    @Override
    public void updateApprMgrList(BigInteger param) {
        SqlSession session = sqlSessionFactory.openSession();
        try {
            // Same one-statement pattern as above, with its own parameter model and mapped
            // statement.
            session.selectList("id.my.berkah.um.dao.RequestInterface.updateApprMgrList", param);
        } finally {
            session.close();
        }
    }

    @Override
    public void updateApprMgrList1(BigInteger param) {
        SqlSession session = sqlSessionFactory.openSession();
        try {
            // Same one-statement pattern as above, with its own parameter model and mapped
            // statement.
            session.selectList("id.my.berkah.um.dao.RequestInterface.updateApprMgrList1", param);
        } finally {
            session.close();
        }
    }

    @Override
    public void updateApprStatus(ApprUpdateStatusPrmModel param) {
        SqlSession session = sqlSessionFactory.openSession();
        try {
            // Same one-statement pattern as above, with its own parameter model and mapped
            // statement.
            session.selectList("id.my.berkah.um.dao.RequestInterface.updateApprStatus", param);
        } finally {
            session.close();
        }
    }

    @Override
    public List<ApprMgrViewModel> getApprOwnView() {
        SqlSession session = sqlSessionFactory.openSession();
        try {
            // Uses the selectList overload without a parameter, so the rows depend only on the
            // mapped SQL and the database state. It returns the same model type as getApprMgrView.
            List<ApprMgrViewModel> list = session.selectList("id.my.berkah.um.dao.RequestInterface.getApprOwnView");
            return list;
        } finally {
            session.close();
        }
    }

    @Override
    public void apprFinal(BigInteger param) {
        SqlSession session = sqlSessionFactory.openSession();
        try {
            // Same one-statement pattern as above, with its own parameter model and mapped
            // statement.
            session.selectList("id.my.berkah.um.dao.RequestInterface.apprFinal", param);
        } finally {
            session.close();
        }
    }

    @Override
    public List<RequestViewModel> findListRequest(FindRequestPrmModel param) {
        SqlSession session = sqlSessionFactory.openSession();
        try {
            // This method, findListApprMgr and findListApprOwner all take a FindRequestPrmModel.
            // Each runs its own statement, and this one maps rows to RequestViewModel while the
            // other two map to ApprMgrViewModel.
            List<RequestViewModel> list = session.selectList("id.my.berkah.um.dao.RequestInterface.findListRequest", param);
            return list;
        } finally {
            session.close();
        }
    }

    @Override
    public List<ApprMgrViewModel> findListApprMgr(FindRequestPrmModel param) {
        SqlSession session = sqlSessionFactory.openSession();
        try {
            // Same one-statement pattern as above, with its own parameter model and mapped
            // statement.
            List<ApprMgrViewModel> list = session.selectList("id.my.berkah.um.dao.RequestInterface.findListApprMgr", param);
            return list;
        } finally {
            session.close();
        }
    }

    @Override
    public void replaceReq(RequestAddPrmReplace param) {
        SqlSession session = sqlSessionFactory.openSession();
        try {
            // Same one-statement pattern as above, with its own parameter model and mapped
            // statement.
            session.selectList("id.my.berkah.um.dao.RequestInterface.replaceReq", param);
        } finally {
            session.close();
        }
    }

    @Override
    public Object insertLTRDetail(LtrDtlModel parameter) {
        SqlSession session = sqlSessionFactory.openSession();
        try {
            // The declared return type is Object, but the value is always this LtrDtlModel, so
            // callers have to cast. Only outError and outMessages are copied into it; every other
            // field stays at its default.
            LtrDtlModel out = new LtrDtlModel();
            // Outputs are read back from parameter after this call, so the statement must set them
            // on that object for the copy below to carry anything.
            session.selectList("id.my.berkah.um.dao.RequestInterface.insertLTRDetail", parameter);
            out.setOutError(parameter.getOutError());
            out.setOutMessages(parameter.getOutMessages());
            return out;
        } finally {
            session.close();
        }
    }

    @Override
    public Object insertLTRHeader(LtrHdrModel parameter) {
        SqlSession session = sqlSessionFactory.openSession();
        try {
            // Returned as Object as well. It carries the header id and the error and message
            // outputs, each taken from parameter after the statement runs, so a caller can read
            // the new header id from it.
            LtrHdrModel out = new LtrHdrModel();
            session.selectList("id.my.berkah.um.dao.RequestInterface.insertLTRHeader", parameter);
            out.setLtrhdrId(parameter.getLtrhdrId());
            out.setOutError(parameter.getOutError());
            out.setOutMessages(parameter.getOutMessages());
            return out;
        } finally {
            session.close();
        }
    }

    @Override
    public List<LtrModel> getLTRAll() {
        SqlSession session = sqlSessionFactory.openSession();
        try {
            // Same one-statement pattern as above, with its own parameter model and mapped
            // statement.
            List<LtrModel> list = session.selectList("id.my.berkah.um.dao.RequestInterface.getLTRAll");
            return list;
        } finally {
            session.close();
        }
    }

    @Override
    public List<LtrModel> findLTR(LtrModel parameter) {
        SqlSession session = sqlSessionFactory.openSession();
        try {
            // An LtrModel instance serves as the statement parameter here, while getLTRAll passes
            // none. Both map rows to LtrModel.
            List<LtrModel> list = session.selectList("id.my.berkah.um.dao.RequestInterface.findLTR", parameter);
            return list;
        } finally {
            session.close();
        }
    }

    @Override
    public void expiredLTRHeader(LtrExpiredModel parameter) {
        SqlSession session = sqlSessionFactory.openSession();
        try {
            // Same one-statement pattern as above, with its own parameter model and mapped
            // statement.
            session.selectList("id.my.berkah.um.dao.RequestInterface.expiredLTRHeader", parameter);
        } finally {
            session.close();
        }
    }

    @Override
    public void expiredLTRHeader1() {
        SqlSession session = sqlSessionFactory.openSession();
        try {
            // The no-parameter counterpart of expiredLTRHeader. It runs its own statement, so
            // whatever rows it touches are chosen by that SQL alone.
            session.selectList("id.my.berkah.um.dao.RequestInterface.expiredLTRHeader1");
        } finally {
            session.close();
        }
    }

    @Override
    public List<LovResponsibilityLtrModel> getResponsibilityAll() {
        SqlSession session = sqlSessionFactory.openSession();
        try {
            // This method and getResponsibilityFind take no parameter. The next three take a
            // LovResponsibilityLtrPrmModel, and all five map rows to LovResponsibilityLtrModel
            // through five distinct statements.
            List<LovResponsibilityLtrModel> list = session.selectList("id.my.berkah.um.dao.RequestInterface.getResponsibilityAll");
            return list;
        } finally {
            session.close();
        }
    }

    @Override
    public List<LovResponsibilityLtrModel> getResponsibilityFind() {
        SqlSession session = sqlSessionFactory.openSession();
        try {
            // Same one-statement pattern as above, with its own parameter model and mapped
            // statement.
            List<LovResponsibilityLtrModel> list = session.selectList("id.my.berkah.um.dao.RequestInterface.getResponsibilityFind");
            return list;
        } finally {
            session.close();
        }
    }

    @Override
    public List<LovResponsibilityLtrModel> getResponsibilityWhere(LovResponsibilityLtrPrmModel parameter) {
        SqlSession session = sqlSessionFactory.openSession();
        try {
            // Same one-statement pattern as above, with its own parameter model and mapped
            // statement.
            List<LovResponsibilityLtrModel> list = session.selectList("id.my.berkah.um.dao.RequestInterface.getResponsibilityWhere", parameter);
            return list;
        } finally {
            session.close();
        }
    }

    @Override
    public List<LovResponsibilityLtrModel> getResponsibilityWhereFind(LovResponsibilityLtrPrmModel parameter) {
        SqlSession session = sqlSessionFactory.openSession();
        try {
            // Same one-statement pattern as above, with its own parameter model and mapped
            // statement.
            List<LovResponsibilityLtrModel> list = session.selectList("id.my.berkah.um.dao.RequestInterface.getResponsibilityWhereFind", parameter);
            return list;
        } finally {
            session.close();
        }
    }

    @Override
    public List<LovResponsibilityLtrModel> getResponsibilitybyId(LovResponsibilityLtrPrmModel parameter) {
        SqlSession session = sqlSessionFactory.openSession();
        try {
            // Despite taking an id-style parameter, this returns a list, so zero or several rows
            // come back without error. Callers wanting a single row must pick it themselves.
            List<LovResponsibilityLtrModel> list = session.selectList("id.my.berkah.um.dao.RequestInterface.getResponsibilitybyId", parameter);
            return list;
        } finally {
            session.close();
        }
    }

    @Override
    public String getNIK(BigInteger param) {
        SqlSession session = sqlSessionFactory.openSession();
        try {
            // selectOne again, so this returns null when nothing matches and throws when more than
            // one row matches the BigInteger.
            String nik = session.selectOne("id.my.berkah.um.dao.RequestInterface.getNIK", param);
            return nik;
        } finally {
            session.close();
        }
    }

    @Override
    public void sendMail(sendMailModel paramMail) {
        SqlSession session = sqlSessionFactory.openSession();
        try {
            // Does nothing beyond running the mapped statement with paramMail. No mail library is
            // used in this class, and the statement's result is discarded.
            session.selectList("id.my.berkah.um.dao.RequestInterface.sendMail", paramMail);
        } finally {
            session.close();
        }
    }

    @Override
    public List<ApprMgrViewModel> findListApprOwner(FindRequestPrmModel param) {
        SqlSession session = sqlSessionFactory.openSession();
        try {
            // Same one-statement pattern as above, with its own parameter model and mapped
            // statement.
            List<ApprMgrViewModel> list = session.selectList("id.my.berkah.um.dao.RequestInterface.findListApprOwner", param);
            return list;
        } finally {
            session.close();
        }
    }

    @Override
    public List<String> listBUContent(BigInteger par) {
        SqlSession session = sqlSessionFactory.openSession();
        try {
            // Because the element type is String, each row of the mapped result is turned into one
            // string value. An empty list comes back when nothing matches.
            List<String> list = session.selectList("id.my.berkah.um.dao.RequestInterface.listBUContent", par);
            return list;
        } finally {
            session.close();
        }
    }

    @Override
    public void insertRequestDtlAll(RequestInsertDtlModelAll param) {
        SqlSession session = sqlSessionFactory.openSession();
        try {
            // Same one-statement pattern as above, with its own parameter model and mapped
            // statement.
            session.selectList("id.my.berkah.um.dao.RequestInterface.insertRequestDtlAll", param);
        } finally {
            session.close();
        }
    }

    @Override
    public List<RequestListResultModel> getRequestListResultReplace(RequestListResultPrmModel param) {
        SqlSession session = sqlSessionFactory.openSession();
        try {
            // Same one-statement pattern as above, with its own parameter model and mapped
            // statement.
            List<RequestListResultModel> list = session.selectList("id.my.berkah.um.dao.RequestInterface.getRequestListResultReplace", param);
            return list;
        } finally {
            session.close();
        }
    }

    @Override
    public List<fndUserModel> getUser(String prm) {
        SqlSession session = sqlSessionFactory.openSession();
        try {
            // The String itself is the sole statement parameter, with no wrapper object.
            List<fndUserModel> list = session.selectList("id.my.berkah.um.dao.RequestInterface.getUser", prm);
            return list;
        } finally {
            session.close();
        }
    }

    @Override
    public List<responsibiltyModel> getResponsibility(prmResponsibilitiesModel param) {
        SqlSession session = sqlSessionFactory.openSession();
        try {
            // Same one-statement pattern as above, with its own parameter model and mapped
            // statement.
            List<responsibiltyModel> list = session.selectList("id.my.berkah.um.dao.RequestInterface.getResponsibility", param);
            return list;
        } finally {
            session.close();
        }
    }

    @Override
    public List<fndUserModel> getUserWhere(fndUserModel paramUser) {
        SqlSession session = sqlSessionFactory.openSession();
        try {
            // Uses an fndUserModel both as the parameter and as the row type of the result.
            List<fndUserModel> list = session.selectList("id.my.berkah.um.dao.RequestInterface.getUserWhere", paramUser);
            return list;
        } finally {
            session.close();
        }
    }

    @Override
    public List<Integer> getCountUser(prmUserModel parm) {
        SqlSession session = sqlSessionFactory.openSession();
        try {
            // Returns a list rather than a single count: one Integer per row the query yields. If
            // the query returns no rows, the caller gets an empty list, not zero.
            List<Integer> list = session.selectList("id.my.berkah.um.dao.RequestInterface.getCountUser", parm);
            return list;
        } finally {
            session.close();
        }
    }

    @Override
    public List<BUModel> getBUResult(prmBUModel par) {
        SqlSession session = sqlSessionFactory.openSession();
        try {
            // Same one-statement pattern as above, with its own parameter model and mapped
            // statement.
            List<BUModel> list = session.selectList("id.my.berkah.um.dao.RequestInterface.getBUResult", par);
            return list;
        } finally {
            session.close();
        }
    }

    @Override
    public List<WHModel> getWHResult(BUPrmModel param) {
        SqlSession session = sqlSessionFactory.openSession();
        try {
            // Same one-statement pattern as above, with its own parameter model and mapped
            // statement.
            List<WHModel> list = session.selectList("id.my.berkah.um.dao.RequestInterface.getWHResult", param);
            return list;
        } finally {
            session.close();
        }
    }

    @Override
    public List<StockTRCModel> getTrcResult(prmTRCModel prm) {
        SqlSession session = sqlSessionFactory.openSession();
        try {
            // Same one-statement pattern as above, with its own parameter model and mapped
            // statement.
            List<StockTRCModel> list = session.selectList("id.my.berkah.um.dao.RequestInterface.getTrcResult", prm);
            return list;
        } finally {
            session.close();
        }
    }

    @Override
    public List<FndDetailUserModel> getDetailUser(prmDetailUserModel prmDetail) {
        SqlSession session = sqlSessionFactory.openSession();
        try {
            // Same one-statement pattern as above, with its own parameter model and mapped
            // statement.
            List<FndDetailUserModel> list = session.selectList("id.my.berkah.um.dao.RequestInterface.getDetailUser", prmDetail);
            return list;
        } finally {
            session.close();
        }
    }

    @Override
    public String getEmailUser(BigInteger param) {
        SqlSession session = sqlSessionFactory.openSession();
        try {
            // selectOne: null when no row matches and an exception when several match, so callers
            // must handle a missing address.
            String emailUser = session.selectOne("id.my.berkah.um.dao.RequestInterface.getEmailUser", param);
            return emailUser;
        } finally {
            session.close();
        }
    }

    @Override
    public List<MonitoringModel> getMonitoringResult(prmMonitoringModel param) {
        SqlSession session = sqlSessionFactory.openSession();
        try {
            // Shares prmMonitoringModel with getMonitoringResultFind, but the two run different
            // statements.
            List<MonitoringModel> list = session.selectList("id.my.berkah.um.dao.RequestInterface.getMonitoringResult", param);
            return list;
        } finally {
            session.close();
        }
    }

    @Override
    public List<MonitoringLovGBU> getLOVMonitoringGBU(prmMonitoringGBUModel prmGBU) {
        SqlSession session = sqlSessionFactory.openSession();
        try {
            // Same one-statement pattern as above, with its own parameter model and mapped
            // statement.
            List<MonitoringLovGBU> list = session.selectList("id.my.berkah.um.dao.RequestInterface.getLOVMonitoringGBU", prmGBU);
            return list;
        } finally {
            session.close();
        }
    }

    @Override
    public List<LovUserModel> getLOVMonitoringUser(prmMonitoringLovUserModel prmUser) {
        SqlSession session = sqlSessionFactory.openSession();
        try {
            // Same one-statement pattern as above, with its own parameter model and mapped
            // statement.
            List<LovUserModel> list = session.selectList("id.my.berkah.um.dao.RequestInterface.getLOVMonitoringUser", prmUser);
            return list;
        } finally {
            session.close();
        }
    }

    @Override
    public List<MonitoringLovRequest> getLOVMonitoringReq(String reqNo) {
        SqlSession session = sqlSessionFactory.openSession();
        try {
            // reqNo is passed as the bare parameter. The Find variant below takes the same String
            // but runs its own statement.
            List<MonitoringLovRequest> list = session.selectList("id.my.berkah.um.dao.RequestInterface.getLOVMonitoringReq", reqNo);
            return list;
        } finally {
            session.close();
        }
    }

    @Override
    public List<MonitoringLovRequest> getLOVMonitoringReqFind(String reqNo) {
        SqlSession session = sqlSessionFactory.openSession();
        try {
            // Same one-statement pattern as above, with its own parameter model and mapped
            // statement.
            List<MonitoringLovRequest> list = session.selectList("id.my.berkah.um.dao.RequestInterface.getLOVMonitoringReqFind", reqNo);
            return list;
        } finally {
            session.close();
        }
    }

    @Override
    public List<MonitoringModel> getMonitoringResultFind(prmMonitoringModel param) {
        SqlSession session = sqlSessionFactory.openSession();
        try {
            // Same one-statement pattern as above, with its own parameter model and mapped
            // statement.
            List<MonitoringModel> list = session.selectList("id.my.berkah.um.dao.RequestInterface.getMonitoringResultFind", param);
            return list;
        } finally {
            session.close();
        }
    }

    @Override
    public Integer getLevelCount() {
        SqlSession session = sqlSessionFactory.openSession();
        try {
            // The result is a boxed Integer from selectOne, so it is null when the query returns
            // no row. A caller that unboxes it to int would then get a NullPointerException, which
            // differs from getCountUser's empty list.
            Integer count = session.selectOne("id.my.berkah.um.dao.RequestInterface.getLevelCount");
            return count;
        } finally {
            session.close();
        }
    }

    @Override
    public void checkLogUsman(LogUsmanModel parLog) {
        SqlSession session = sqlSessionFactory.openSession();
        try {
            // Void like the other non-returning methods. Any output the statement writes lands on
            // parLog, which stays with the caller.
            session.selectList("id.my.berkah.um.dao.RequestInterface.checkLogUsman", parLog);
        } finally {
            session.close();
        }
    }

}
