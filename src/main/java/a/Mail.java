/*
 * Sends a text mail over SMTP to one fixed register address, or shows the same recipient, subject
 * and body in a dialog so the user can send it by hand.
 */
package a;

import java.util.Properties;
import javax.mail.*;
import javax.mail.internet.MimeMessage;
import javax.swing.*;

// The mail to the Examplecorp server
public class Mail {
	static final String TO="register@examplecorp.example";
	public static void send(String from, String subject, String text) throws MessagingException {
		Properties p=new Properties();
		p.put("mail.smtp.host","mail.examplecorp.example");
		// System properties go in after the default host, so a mail.smtp.host set at startup or by
		// a test replaces it.
		p.putAll(System.getProperties()); // mail.* override
		MimeMessage m=new MimeMessage(Session.getInstance(p));
		// A null sender falls back to the recipient address.
		m.setFrom(from==null?TO:from);
		m.setRecipients(Message.RecipientType.TO,TO);
		m.setSubject(subject);
		m.setText(text);
		Transport.send(m);
	}
	// shows the mail for sending by hand
	public static void show(String subject, String text) {
		JOptionPane.showMessageDialog(null,new JTextArea("To: "+TO+"\nSubject: "+subject+"\n\n"+text));
	}
}
