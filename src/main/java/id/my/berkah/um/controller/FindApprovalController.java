/*
 * Hides the winFindApproval window when btnCloseFind is clicked, leaving it attached so it can be
 * shown again with its contents intact.
 */
package id.my.berkah.um.controller;

import org.zkoss.zk.ui.Component;
import org.zkoss.zk.ui.select.SelectorComposer;
import org.zkoss.zk.ui.select.annotation.Listen;
import org.zkoss.zk.ui.select.annotation.Wire;
import org.zkoss.zul.Window;

public class FindApprovalController extends SelectorComposer<Component>{
	@Wire
	Window winFindApproval;
	
	@Listen("onClick=#btnCloseFind")
	public void CloseApproval(){
		winFindApproval.setVisible(false);
	}
}
