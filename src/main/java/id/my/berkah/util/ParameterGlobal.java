package id.my.berkah.util;

import org.zkoss.zk.ui.Execution;
import org.zkoss.zk.ui.Executions;
import org.zkoss.zk.ui.Session;

/**
 * The signed-in user's parameters, handed over by the ERP portal's launch URL and kept in the ZK
 * session: {userId, userName, responId, responName}.
 */
public class ParameterGlobal {

	private static final String[] NAMES = { "userId", "userName", "responId", "responName" };

	public static String[] getParameterGlobal() {
		Execution exec = Executions.getCurrent();
		Session session = exec.getSession();
		if (exec.getParameter(NAMES[0]) != null) {
			for (String name : NAMES) {
				session.setAttribute(name, exec.getParameter(name));
			}
		}
		String[] global = new String[NAMES.length];
		for (int i = 0; i < NAMES.length; i++) {
			global[i] = (String) session.getAttribute(NAMES[i]);
		}
		return global;
	}
}
