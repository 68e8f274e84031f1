/*
 * Command-line entry point that gives up a license registration. It loads the registration data.
 * For a freeware install, or one with no serial, it only mails a statistics notice. Otherwise it
 * asks the user to confirm in German or English, removes the registration for a list of versions
 * and mails the outcome, showing the mail text instead if sending fails. Every path ends with a
 * thank-you dialog.
 */
package main;

import de.consideo.Registration;

import javax.swing.JOptionPane;

public class Deregister {
	public static void main(String[] args) {
		Registration.load();
		String userdata;
		// userdata is assigned inside the condition, so it is set before either branch uses it.
		if (((userdata=Registration.user()).contains("Freeware"))||(Registration.noSerial())) {
			try {
				// Any send failure is swallowed, so this notice never stops the program.
				a.Mail.send(null,"Uninstallinformation "+userdata, "Just info for statistics");
			}
			catch (Exception e) {		
			}
		} else {
			String textGerman="Wollen Sie den EXAMPLECORP MODELER deregistrieren?\n\nDadurch wird diese Registrierung auf dem Examplecorp Server\nentfernt und kann an anderer Stelle erzeugt werden.\n\nHier wird der MODELER ab jetzt als Freeware starten.";
			String textEnglish="Do you really want to deregister the EXAMPLECORP MODELER?\n\nThe registration Information will be removed from the Examplecorp server.\nYou can use your username and serialnumber on a different computer.\n\nThe MODELER will start as freeware from now on.";
			int answer;
			if (Registration.german()) answer=JOptionPane.showConfirmDialog(null,textGerman, "Information", JOptionPane.YES_NO_OPTION);
			else answer=JOptionPane.showConfirmDialog(null,textEnglish, "Information", JOptionPane.YES_NO_OPTION);
			if (answer==JOptionPane.YES_OPTION) {
				String username;
				// The stored user data is Base64-decoded to get the name, and any decoding failure
				// falls back to "Nobody".
				try {username=new String(new sun.misc.BASE64Decoder().decodeBuffer(userdata));}catch (Exception e) {username="Nobody";}
				String startdatum=Registration.startDate();
				String[] versionen;
				// default version list when no arguments are given
				if (args.length==0)
					versionen=new String[]{"","4.0","4.5","5.0","5.5","6.0","6.5"};
				else versionen=args;
				// versionInfo[0] and [1] are read outside any try below, so this array needs at
				// least two entries.
				String [] versionInfo=Registration.remove(versionen);
				String debug= "Local unregister successful: ";
				try
				{
					debug=debug+versionInfo[2];
					// If reading versionInfo[2] fails, debug stays the plain, unencoded prefix.
					debug=new sun.misc.BASE64Encoder().encode(debug.getBytes());
				}
				catch (Exception e) {}
				// Fields are joined with ":::" between the two version fields, the start date, the
				// encoded debug text and the readable result.
				String message = "EXAMPLECORP MODELER :::"+versionInfo[0]+":::"+versionInfo[1]+":::"+startdatum+":::"+debug+":::"+" Unregister successful = "+versionInfo[2]+" Good bye";
				try {
					a.Mail.send(null,"Deregister "+ username, message);
				}
				catch (Exception e) {
					// The mail text is shown so the user can send it by hand.
					JOptionPane.showMessageDialog(null, "Deregistration NOT successful. Please send the following Email to deregister the EXAMPLECORP MODELER!\nVisit us at http://www.examplecorp.example", "Information", JOptionPane.ERROR_MESSAGE);
					a.Mail.show("Deregister "+ username, message);
				}
			}
		}
		// Reached on every path, including when the user answers No.
		if (Registration.german()) JOptionPane.showMessageDialog(null,"Vielen dank, dass Sie den EXAMPLECORP MODELER verwenden.\n\nde.examplecorp.example", "Information", JOptionPane.INFORMATION_MESSAGE);
		else JOptionPane.showMessageDialog(null,"Thank you for using the EXAMPLECORP MODELER.\n\nwww.examplecorp.example", "Information", JOptionPane.INFORMATION_MESSAGE);
	}
}
