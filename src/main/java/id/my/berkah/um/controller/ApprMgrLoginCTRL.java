/*
 * After the page is composed, fills txtReqhdrDecrypt: an Id request parameter is decrypted with
 * AESencrp, otherwise the box is cleared.
 */
package id.my.berkah.um.controller;

import org.zkoss.zk.ui.Component;
import org.zkoss.zk.ui.Executions;
import org.zkoss.zk.ui.select.annotation.Wire;
import org.zkoss.zk.ui.util.GenericForwardComposer;
import org.zkoss.zul.Textbox;

public class ApprMgrLoginCTRL extends GenericForwardComposer
{
	   @Wire
	   Textbox txtReqhdrDecrypt;

	   @Override
	   public void doAfterCompose(Component comp)  throws Exception
	   {
		   super.doAfterCompose(comp);
		
		   if (Executions.getCurrent().getParameter("Id") != null)
		   {
			   String par = Executions.getCurrent().getParameter("Id");
			   
			   // init must precede decrypt. A failed decrypt yields the dash string, and that
			   // string is shown in the box.
			   AESencrp.init();
			   String decrypted = AESencrp.decrypt(par);
	  
			   System.out.println("Decrypted Value :"+ decrypted);
	           txtReqhdrDecrypt.setText(decrypted);
		  
		   }
		   else
		   {
	           txtReqhdrDecrypt.setText("");
		   }
		   
	   }
}
