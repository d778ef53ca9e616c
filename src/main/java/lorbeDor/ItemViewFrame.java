/*
 * Shows the details of one Item in a modal dialog: name, image, weight, weapon power, description,
 * four stat bonuses, value, and whether the item is a map. The dialog is built once and hidden.
 * Each call to affiche overwrites every value label from the given item and shows the dialog. The
 * back button or the close box hides it again so the same instance can be reused for the next
 * item.
 */
package lorbeDor;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;

import teltaVo.Item;

public class ItemViewFrame extends JDialog
{
	/**
	 * These label fields hold the per-item values; the fixed captions are created inline in the
	 * constructor because they never change.
	 */
	private JLabel labelForceAdd;
	private JLabel labelDexteriteAdd;
	private JLabel labelIntelligenceAdd;
	private JLabel labelEnergyAdd;
	private JLabel labelPower;
	private JLabel labelPowerPresentation;
	private JLabel labelPoid;
	private JLabel labelValue;
	private JLabel labelItemName;
	private JLabel labelImage;
	private JLabel labelMap;
	private JTextArea description;

	public ItemViewFrame(JFrame framePrecedente)
	{
		// True makes the dialog modal, so show() in affiche blocks until the dialog is hidden.
		super(framePrecedente, true);
		setTitle("Zork 2 : Description d'un objet");
		getContentPane().setLayout(new BorderLayout(10,10));
		getContentPane().setBackground(new Color(255, 255, 206));
		setDefaultCloseOperation(JDialog.HIDE_ON_CLOSE);
		JLabel imageTitre = new JLabel(new ImageIcon("images/ihms/paramitem/z2pitem.jpg"));
		getContentPane().add(imageTitre, BorderLayout.NORTH);
		labelDexteriteAdd = new JLabel();
		labelEnergyAdd = new JLabel();
		labelForceAdd = new JLabel();
		labelIntelligenceAdd = new JLabel();
		labelPoid = new JLabel();
		labelPower = new JLabel();
		// Right-aligned so the power caption sits against its value, as the right-aligned weight
		// caption does.
		labelPowerPresentation = new JLabel("", SwingConstants.RIGHT);
		labelValue = new JLabel();
		// Centred because it spans the whole top of the name block.
		labelItemName = new JLabel("", SwingConstants.CENTER);
		labelImage = new JLabel();
		description = new JTextArea();
		labelMap = new JLabel();
		labelItemName.setFont(new Font("TimeRoman",Font.BOLD,20));
		labelPoid.setFont(new Font("TimeRoman",Font.BOLD,16));
		labelPower.setFont(new Font("TimeRoman",Font.BOLD,16));
		labelPower.setForeground(Color.red);
		labelPowerPresentation.setFont(new Font("TimeRoman",Font.BOLD,16));
		JLabel poidL = new JLabel("Poid :",SwingConstants.RIGHT);
		poidL.setFont(new Font("TimeRoman",Font.BOLD,16));
		description.setEditable(false);
		// Gives the read-only description the dialog's background so it reads as text rather than
		// as an input field.
		description.setBackground(getBackground());
		JScrollPane panelDescription = new JScrollPane(description,JScrollPane.VERTICAL_SCROLLBAR_ALWAYS ,
															      JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		this.description.setLineWrap(true);
		this.description.setWrapStyleWord(true);
		// Six rows of two cells: each caption is followed by its value, so the order of the adds
		// fixes the rows.
		JPanel attributs = new JPanel(new GridLayout(6,2));
		attributs.setBackground(new Color(255, 255, 206));
		attributs.add(new JLabel("Bonus Force"));
		attributs.add(labelForceAdd);
		attributs.add(new JLabel("Bonus Dexteritée"));
		attributs.add(labelDexteriteAdd);
		attributs.add(new JLabel("Bonus Intelligence"));
		attributs.add(labelIntelligenceAdd);
		attributs.add(new JLabel("Bonus Energie"));
		attributs.add(labelEnergyAdd);
		attributs.add(new JLabel("Valeur"));
		attributs.add(labelValue);
		attributs.add(new JLabel("Carte"));
		attributs.add(labelMap);
		// Normal, rollover and pressed icons; with the content area unfilled, only the image is
		// drawn.
		JButton bouton = new JButton(new ImageIcon("images/ihms/backp.gif")) ;
		bouton.setRolloverIcon(new ImageIcon("images/ihms/backp2.gif"));
		bouton.setPressedIcon(new ImageIcon("images/ihms/backp3.gif"));
		bouton.setContentAreaFilled(false);
		bouton.addActionListener(new BoutonListener());

		JPanel bas = new JPanel(new FlowLayout(FlowLayout.CENTER));
		bas.setBackground(new Color(255, 255, 204));
		bas.add(bouton);
		getContentPane().add(bas, BorderLayout.SOUTH);

		JPanel panelNom =new JPanel(new BorderLayout(5,5));
		// A 2 by 2 grid: the weight caption and value on the first row, the power caption and
		// value on the second.
		JPanel panel =new JPanel(new GridLayout(2,2,10,5));
		JPanel panel1 =new JPanel(new BorderLayout(5,5));
		JPanel panel2 =new JPanel(new BorderLayout(5,5));
		panelNom.setBackground(new Color(255, 255, 206));
		panel.setBackground(new Color(255, 255, 206));
		panel1.setBackground(new Color(255, 255, 206));
		panel2.setBackground(new Color(255, 255, 206));
		panelNom.add(labelItemName,BorderLayout.NORTH);
		panel.add(poidL);
		panel.add(labelPoid);
		panel.add(labelPowerPresentation);
		panel.add(labelPower);
		panelNom.add(panel,BorderLayout.CENTER);
		// The image sits to the left of the name block; that pair sits above the description, and
		// the bonus table sits below it.
		panel1.add(labelImage,BorderLayout.WEST);
		panel1.add(panelNom,BorderLayout.CENTER);
		panel2.add(panel1, BorderLayout.NORTH);
		panel2.add(panelDescription, BorderLayout.CENTER);
		panel2.add(attributs, BorderLayout.SOUTH);
		getContentPane().add(panel2, BorderLayout.CENTER);
		setResizable(false);
		// Hidden at construction; only affiche makes the dialog visible.
		hide();
	}
	/**
	 * Every label is overwritten on each call, so nothing from the previously shown item remains.
	 */
	public void affiche(Item objet)
	{
		labelDexteriteAdd.setText(String.valueOf(objet.getDexterityAdd()));
		labelEnergyAdd.setText(String.valueOf(objet.getEnergyAdd()));
		labelForceAdd.setText(String.valueOf(objet.getStrengthAdd()));
		labelIntelligenceAdd.setText(String.valueOf(objet.getIntelligenceAdd()));
		labelPoid.setText(String.valueOf(objet.getWeigth()));
		// Only a strictly positive power is shown; zero or a negative value blanks both caption
		// and value. A power of 5 shows "puissance :" and "5", while a power of 0 shows nothing.
		if(objet.getPowerWeapon()>0)
		{
			labelPower.setText(String.valueOf(objet.getPowerWeapon()));
			labelPowerPresentation.setText("puissance :");
		}
		else
		{
			labelPower.setText("");
			labelPowerPresentation.setText("");
		}
		labelValue.setText(String.valueOf(objet.getValue()));
		labelItemName.setText(objet.getName());
		// A new icon is built from the item's image on every call.
		labelImage.setIcon(new ImageIcon(objet.getImage()));
		description.setText(String.valueOf(objet.getDescription()));
		// The map flag is shown as "Oui" when set and "Non" otherwise.
		if(objet.isMap()) labelMap.setText("Oui");
		else labelMap.setText("Non");
		// The size is set on every call, before show().
		setSize(400,500);
		// Because the dialog is modal, this call does not return until the back button or the
		// close box hides the dialog.
		show();
	}
	private class BoutonListener implements ActionListener
	{
		public void actionPerformed(ActionEvent event)
		{
			ItemViewFrame.this.hide();
		}
	}
}
