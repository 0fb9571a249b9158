/*
 * Handles the login button of the approval page. The typed user and password must equal the
 * approval.user and approval.password system properties. On a match, list rows whose header id
 * equals the decrypted text are selected before the double-click is sent.
 */
package id.my.berkah.um.controller;

import id.my.berkah.um.model.ApprMgrViewModel;

import java.util.stream.Collectors;

import org.zkoss.zk.ui.Component;
import org.zkoss.zk.ui.event.Events;
import org.zkoss.zk.ui.select.SelectorComposer;
import org.zkoss.zk.ui.select.annotation.Listen;
import org.zkoss.zk.ui.select.annotation.Wire;
import org.zkoss.zul.ListModelList;
import org.zkoss.zul.Listbox;
import org.zkoss.zul.Messagebox;
import org.zkoss.zul.Textbox;
import org.zkoss.zul.Window;

public class ApprMgrHandlerCTRL extends SelectorComposer<Component>
{
	@Wire
	Textbox txtReqhdrDecrypt;

	@Wire
	Textbox txtUser;
	
	@Wire
	Textbox txtPassword;
	
	@Wire
	Window winApprMgr;

	@Wire
	Listbox lstApprMgr;
	
	@Listen("onClick= #btnlogin")
	public void ApprShow() 
	{
		
		Messagebox.show(" Decrypt Header Id " + txtReqhdrDecrypt.getText());
		
		// A missing property gives null, and equals(null) is false, so access is then refused.
		if(txtUser.getText().equals(System.getProperty("approval.user")) && txtPassword.getText().equals(System.getProperty("approval.password")))
		{
		   // The link's request is selected in the list and opened as a double-click on it opens it
		   ListModelList<ApprMgrViewModel> model = (ListModelList<ApprMgrViewModel>) lstApprMgr.<ApprMgrViewModel>getModel();
		   // Matching is exact String equality, so an id that differs in case or whitespace
		   // selects no row.
		   model.setSelection(model.stream().filter(r -> r.getRequestHdrId().equals(txtReqhdrDecrypt.getText())).collect(Collectors.toList()));
		   Events.sendEvent(Events.ON_DOUBLE_CLICK, lstApprMgr, null);
		}
		else
		{
		   Messagebox.show(" Akses di tolak ");
		}
  
	}


   }
