/*
 * Asks an HTTP service, keyed by an employee number, for a superior's login and email, reading the
 * response one line at a time. The base URL is taken from the idm.url system property, with a
 * built-in default. The method returns the email when type is "Email" and the login otherwise. It
 * returns "EMPTY" when lines came back but none could be parsed, and "" when the response has no
 * lines.
 */
package id.my.berkah.um.controller;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;

public class umsURLReader {
	public String getURLResult(String nik,String type)  throws Exception {
		String result;		
		result="";
        // The number is URL-encoded as UTF-8; type is never sent and only selects which value is
        // returned.
        URL url = new URL(System.getProperty("idm.url", "http://203.0.113.28:6001")+"/ParadiseAskIDM/Paradiseskidm?NIK="+URLEncoder.encode(String.valueOf(nik), "UTF-8"));
        URLConnection connection = url.openConnection();
        try (BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream()))) {
        String inputLine;
        String vTemp;
        int iCount=0;
        String vEmailAtasan,vLoginAtasan;

        // the first line holding both "EmailAtasan=" and "LoginAtasan=...|" decides the result
        while ((inputLine = in.readLine()) != null) 
        { 
           try{		
        	   // Given "LoginAtasan=jdoe|EmailAtasan=j@x", the email is everything after its "="
        	   // to the end of the line, "j@x", and the login runs up to the next "|", "jdoe". A
        	   // missing marker makes indexOf return -1, and substring then throws.
        	   vTemp=inputLine.substring(inputLine.indexOf("EmailAtasan"));
        	   vEmailAtasan=vTemp.substring(vTemp.indexOf("=")+1);
			   vTemp=inputLine.substring(inputLine.indexOf("LoginAtasan"));	
			   vLoginAtasan=vTemp.substring(vTemp.indexOf("=")+1);
			   vLoginAtasan=vLoginAtasan.substring(0,vLoginAtasan.indexOf("|"));
			   result = vLoginAtasan +"#"+vEmailAtasan;
			   
			   if (type.equals("Email")){
				   result = vEmailAtasan;				   
			   }else {
				   result = vLoginAtasan;
			   }			   
			   return result;
			} catch(Exception e){			
				// A line that fails to parse only sets the flag, and reading moves on to the next
				// line.
				iCount=1;
			}
			
        } 
        
        // Reaching this point means no line returned early, so any failed line turns the result
        // into "EMPTY".
        if (iCount==1 ){
        	result ="EMPTY";
        }
        }

		return result;	        
	}

}
