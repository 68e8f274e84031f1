/*
 * Runs Deregister.main against a temporary home directory and a local GreenMail SMTP server,
 * answering its dialogs automatically, then checks the mails received, the texts shown and whether
 * the registration file remains.
 */
package main;

import static javax.swing.JOptionPane.*;
import static org.junit.Assert.*;

import com.icegreen.greenmail.junit.GreenMailRule;
import com.icegreen.greenmail.util.ServerSetupTest;
import java.awt.Window;
import java.nio.file.*;
import java.util.Locale;
import javax.mail.Message;
import javax.swing.*;
import org.junit.*;

public class DeregisterTest {
	static final String JANE="user=SmFuZQ==\nserial=S-1\nversion=5.0\nstart=2020-01-02";
	@Rule public GreenMailRule mail=new GreenMailRule(ServerSetupTest.SMTP);
	Path reg;
	String shown="";

	@Before public void setUp() throws Exception {
		reg=Files.createTempDirectory("home");
		// Registration.load resolves its file from user.home, so each test gets its own
		// registration file.
		System.setProperty("user.home",""+reg);
		reg=Files.createDirectory(reg.resolve(".examplecorp")).resolve("modeler.properties");
	}
	// answers each dialog; returns the mails
	String run(String registration,int answer,String... args) throws Exception {
		// With null, no file is written, which covers the unregistered case.
		if (registration!=null) Files.writeString(reg,registration);
		// The Swing timer fires every 200 ms while main waits on dialogs; each showing dialog's
		// message is recorded and its pane given the answer, which closes it.
		Timer timer=new Timer(200,e->{
			for (Window w:Window.getWindows()) if (w.isShowing()&&w instanceof JDialog d) {
				JOptionPane pane=(JOptionPane)d.getContentPane().getComponent(0);
				shown+=(pane.getMessage() instanceof JTextArea t?t.getText():pane.getMessage())+"\n";
				pane.setValue(answer);
			}
		});
		timer.start();
		Deregister.main(args);
		timer.stop();
		String mails="";
		// Mails add up across run calls within one test, so the second run in the freeware test
		// returns both mails.
		for (Message m:mail.getReceivedMessages()) mails+=m.getSubject()+"\n"+m.getContent()+"\n";
		return mails;
	}

	@Test public void yesRemovesTheRegistrationAndMailsIt() throws Exception {
		assertTrue(run(JANE,YES_OPTION).matches("Deregister Jane\n.*:::5.0:::S-1:::2020-01-02:::.*= true Good bye\n"));
		assertFalse(Files.exists(reg));
	}
	@Test public void noInGermanKeepsTheRegistration() throws Exception {
		Locale.setDefault(Locale.GERMAN);
		assertEquals("",run(JANE,NO_OPTION));
		assertTrue(Files.exists(reg)&&shown.matches("(?s)Wollen Sie.*\nVielen dank.*"));
	}
	@Test public void freewareOrNoSerialOnlyMailsTheUninstallInformation() throws Exception {
		run(null,YES_OPTION);
		assertTrue(run("user=SmFuZQ==",YES_OPTION).matches("Uninstallinformation Freeware\n.+\nUninstallinformation SmFuZQ==\n.+\n"));
		assertFalse(shown.contains("?"));
	}
	@Test public void unsentMailIsShownForSendingByHand() throws Exception {
		// With the server stopped, sending fails, so the mail is expected in a dialog and the file
		// kept.
		mail.stop();
		run(JANE,YES_OPTION,"6.0");
		assertTrue(Files.exists(reg)&&shown.matches("(?s).*NOT successful.*Subject: Deregister Jane.*= false.*"));
	}
}
