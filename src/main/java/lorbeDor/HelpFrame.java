/*
 * Shows a help dialog as soon as it is constructed. The dialog has a banner on top, word-wrapped
 * help text in the middle and a back button at the bottom that hides it. The text is read once
 * from ./help/help.txt, relative to the working directory, so edits to the file only appear in a
 * newly built dialog.
 */
package lorbeDor;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import teltaVo.FileContentLoader;
import teltaVo.Game;

public class HelpFrame extends JDialog
{
	private Game partie;



	public HelpFrame(Game partie)
	{
		super();
		this.partie = partie;
		setTitle("Zork 2 : Aide");
		getContentPane().setBackground(new Color(255, 255, 206));
		getContentPane().setLayout(new BorderLayout());
		// Closing the dialog only hides it, the same as the back button.
		setDefaultCloseOperation(JDialog.HIDE_ON_CLOSE);
		JLabel image = new JLabel(new ImageIcon("images/ihms/help/z2help.jpg"));
		JTextArea viewArea = new JTextArea();
		viewArea.setLineWrap(true);
		viewArea.setWrapStyleWord(true);
		// The vertical scrollbar is always shown and horizontal scrolling is never allowed; word
		// wrapping folds long lines so sideways scrolling is not needed.
		JScrollPane panel = new JScrollPane(viewArea,JScrollPane.VERTICAL_SCROLLBAR_ALWAYS ,
																  JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		getContentPane().add(panel, BorderLayout.CENTER);
		FileContentLoader tmp = new FileContentLoader("./help/help.txt");
		viewArea.setText(tmp.loadContent());

		// Three icons give the normal, rollover and pressed looks; the content area is left
		// unfilled so only the image is drawn.
		JButton retour = new JButton(new ImageIcon("images/ihms/back.gif")) ;
		retour.setRolloverIcon(new ImageIcon("images/ihms/back2.gif"));
		retour.setPressedIcon(new ImageIcon("images/ihms/back3.gif"));
		retour.setContentAreaFilled(false);
		retour.addActionListener(new ListenerRetour());

		JPanel bas = new JPanel(new FlowLayout(FlowLayout.CENTER));
		bas.setBackground(new Color(255, 255, 204));
		bas.add(retour);

		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(image, BorderLayout.NORTH);
		getContentPane().add(panel,BorderLayout.CENTER);
		getContentPane().add(bas,BorderLayout.SOUTH);

		setSize(400,500);
		setVisible(true);
	}
	private class ListenerRetour implements ActionListener
	{
        /**
         * hide() is deprecated and has the same effect as setVisible(false); the annotation
         * silences the warning.
         */
        @SuppressWarnings("deprecation")
        public void actionPerformed(ActionEvent e)
		{
		 // HelpFrame.this points to the enclosing dialog rather than to the listener.
		 HelpFrame.this.hide();
		}
	}
}
