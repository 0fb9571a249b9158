package id.my.berkah.um.controller;

import org.zkoss.zk.ui.Component;
import org.zkoss.zk.ui.Path;
import org.zkoss.zk.ui.select.SelectorComposer;
import org.zkoss.zk.ui.select.annotation.Listen;
import org.zkoss.zk.ui.select.annotation.Wire;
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
	
	@Listen("onClick= #btnlogin")
	public void ApprShow() 
	{
		
		Messagebox.show(" Decrypt Header Id " + txtReqhdrDecrypt.getText());
		
		if(txtUser.getText().equals("admin") && txtPassword.getText().equals("admin"))
		{
		   Path parent = new Path("/winApprMgr/");
		   Window winAppr = (Window) new Path(parent, "winAddApprMgr").getComponent();
		   winAppr.doModal();
		}
		else
		{
		   Messagebox.show(" Akses di tolak ");
		}
  
	}


   }
