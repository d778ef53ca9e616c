/*
 * Builds a fixed-size About dialog holding a single AboutGraphic and shows it immediately. The
 * dialog can be owned by a frame, by another dialog or by nothing, and every constructor ends in
 * the same init.
 */
package lorbeDor;

import java.awt.Color;
import java.awt.GridLayout;

import javax.swing.JDialog;
import javax.swing.JFrame;

public class AboutSoftFrame extends JDialog
{
	public AboutSoftFrame(JFrame motherFrame)
	{
            super(motherFrame);
            init();
        }
	public AboutSoftFrame(JDialog motherFrame)
	{
            super(motherFrame);
            init();
        }
	public AboutSoftFrame()
	{
            super();
            init();
        }
	private void init()
	{
		setTitle(".: A propos de Zork 2 :.");
		// 406 by 250 leaves room around the 400 by 225 canvas for the dialog borders and title
		// bar.
		setSize(406,250);
		setResizable(false);
		setLocation(300 , 200);
		getContentPane().setLayout(new GridLayout(1,1));
		getContentPane().add(new AboutGraphic(this));
		getContentPane().setBackground(new Color(255, 255, 206));
		// The window close button only hides the dialog; releasing the mouse on the canvas
		// disposes it.
		setDefaultCloseOperation(JFrame.HIDE_ON_CLOSE);
		setVisible(true);
	}
}
