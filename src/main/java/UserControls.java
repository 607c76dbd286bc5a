/*
 * Builds a Swing clue-builder panel: a first row of category and option drop-downs joined by IS/IS
 * NOT and AND/OR, extra category/option rows added below it, and a clue bank list that receives
 * the selections as text. Category and option arrays are shifted by one, so index 0 is a blank
 * entry and a combo box's selected index addresses both Categories and Options. Item listeners
 * refill option boxes when a category is chosen and put "-" in place of entries already in use,
 * keeping positions so indexes stay valid. A row is appended through addtoclue once
 * checkdropdboxes accepts the current one; that check locks the first row, each new row disables
 * the row before it, and delete_addt_clue takes the newest row back out. Three parallel vectors
 * hold each extra row's category box, option box and delete button, and panelrow/panelcol track
 * the grid cursor inside the inner panel.
 */
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.Serializable;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListModel;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.LayoutStyle;

public class UserControls extends JPanel implements Serializable {
	
	/**
	 * Category names with a blank at index 0, so entry i is the constructor's categories[i-1] and
	 * pairs with Options[i].
	 */
	String[] Categories;
	/**
	 * Options[i] lists the choices for Categories[i]; Options[0] is a one-element blank array, so
	 * a blank category yields a single blank option.
	 */
	String[][] Options;
	/**
	 * Category boxes of the extra rows, in the order they were added; kept index-aligned with
	 * additional_opts and additional_delete.
	 */
	Vector<JComboBox> additional_cats;
	/**
	 * Option box of each extra row; entry k belongs to the category box at the same position in
	 * additional_cats.
	 */
	Vector<JComboBox> additional_opts;
	/**
	 * Delete button of each extra row; each button's myindex equals its position in this vector
	 * when it is added.
	 */
	Vector<Deletebut> additional_delete;
	//JPanel that will hold additional fields that are added through addcatbut
	JPanel panel;
	/**
	 * One constraints object reused for every placement; GridBagLayout.setConstraints stores a
	 * copy, so changing gridx/gridy afterwards does not move components already placed.
	 */
	GridBagConstraints panel_constr;
	GridBagLayout panelgridbag;
	/**
	 * Grid cursor for the inner panel: the row where the next header labels go; the row's boxes go
	 * one row below.
	 */
	int panelrow=0;
	int panelcol=0;
	String[] boolchoices={"-","AND","OR"};
	JButton addbut;
	JButton deletebut;
	JLabel catlabel;
	JLabel optlabel;
	/**
	 * Number of real categories, one less than Categories.length.
	 */
	int numofcat;
	/**
	 * Text of the last clue built by addcluetocluebank.
	 */
	String clue;
	DefaultListModel cluelist;
	
	/**
	 * Requires non-null arrays with options.length matching categories.length, since both are
	 * shifted by one and looked up with the same index.
	 */
	public UserControls(String[] categories,String[][] options)
	{
		super();
		panelgridbag=new GridBagLayout();
		panel_constr=new GridBagConstraints();
		
		int i;
		numofcat=categories.length;
		// One extra slot: index 0 becomes the blank entry, so with categories {"Color","Pet"}
		// Categories is {"","Color","Pet"}.
		Categories=new String[categories.length+1];
		catlabel=new JLabel("Category");
		optlabel=new JLabel("Option");
		Categories[0]="";
		for(i=1;i<Categories.length;i++)
		{
			Categories[i]=categories[i-1];
		}
		addbut=new JButton();
		
		// Only the outer array is new; each Options[i] for i>0 is the caller's own inner array,
		// not a copy.
		Options=new String[options.length+1][];
		Options[0]=new String[1];
		Options[0][0]="";
		for(i=1;i<Options.length;i++)
		{
			Options[i]=options[i-1];
		}
	    
		// Must follow the copying above because Cat1_dropd and cat2dropd are built from
		// Categories, and must precede the listener setup below because it creates the combo
		// boxes.
		initComponents();
		//Code for JPanel placement
		panel=new JPanel();
		panel.setLayout(panelgridbag);
		// addbut's handler appends a row through addtoclue without the checks that addcatbut
		// performs.
		Addbuthandler addbuthandler=new Addbuthandler();
		addbut.addActionListener(addbuthandler);
		Dimension d=new Dimension(380,250);
		panel.setBounds(10, 250, d.width,d.height);
		add(panel);
		// Raw vectors created empty; the row count they hold drives the first-row check in
		// checkdropdboxes and the six-row limit.
		additional_cats= new Vector();
		additional_opts= new Vector();
		additional_delete= new Vector();
		// Picking category 1 refills option 1 and offers category 2 every category except the one
		// just chosen.
		Cat1_dropd.addItemListener(
				new ItemListener(){
					public void itemStateChanged(ItemEvent event)
					{
						int i;
						String[] tempcategories;
						if(event.getStateChange()==ItemEvent.SELECTED)
						{
							// numofcat+1 equals Categories.length, so every category slot is
							// copied.
							tempcategories=new String[numofcat+1];
							// The selected index addresses Options directly because both arrays
							// share the blank at index 0; choosing the blank gives Options[0], a
							// single blank.
							Opt1dropd.setModel(new DefaultComboBoxModel(Options[Cat1_dropd.getSelectedIndex()]));
							// With the blank chosen, cat2dropd keeps whatever model it already
							// had.
							if(Cat1_dropd.getSelectedIndex()!=0)
							{
								for(i=0;i<Categories.length;i++)
								{
									tempcategories[i]=Categories[i];
								}
								// Replaces rather than removes, so positions stay aligned:
								// Categories {"","Color","Pet","Drink"} with Pet chosen (index 2)
								// gives {"","Color","-","Drink"}, and Drink still sits at index 3.
								tempcategories[Cat1_dropd.getSelectedIndex()]="-";
								cat2dropd.setModel(new DefaultComboBoxModel(tempcategories));
							}
						}
					}
					}
				);
		
		
		cat2dropd.addItemListener(
				new ItemListener(){
					public void itemStateChanged(ItemEvent event){
						// Reference comparison with the "-" literal placed by the listener above;
						// string literals are interned, so the placeholder matches and opt2dropd
						// is not refilled for it.
						if(event.getStateChange()==ItemEvent.SELECTED && cat2dropd.getSelectedItem()!="-")
						{
							// Uses the index, not the text, because the placeholder kept every
							// other category at its original position.
							opt2dropd.setModel(new DefaultComboBoxModel(Options[cat2dropd.getSelectedIndex()]));
						}
					}
				}
				);
		
		cluelist=new DefaultListModel();
		panel_constr.insets=new Insets(0,5,0,5);		
	}
	/**
	 * Modal message dialog positioned relative to this panel.
	 */
	private void showmessage(String msg)
	{
		JOptionPane.showMessageDialog(this, msg);
	}
                      
    /**
     * Creates the fixed widgets, wires their action listeners to the handler methods below, and
     * lays everything out with a GroupLayout on this panel.
     */
    private void initComponents() {

        jProgressBar1 = new javax.swing.JProgressBar();
        jLabel4 = new javax.swing.JLabel();
        Applybut = new javax.swing.JButton();
        jLabel3 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        jLabel1 = new javax.swing.JLabel();
        label1 = new java.awt.Label();
        cluebank = new java.awt.List();
        deleteclue = new javax.swing.JButton();
        Cat1_dropd = new javax.swing.JComboBox();
        label2 = new java.awt.Label();
        // Built straight from Categories, so category 2 lists every category until a category 1
        // choice replaces its model.
        cat2dropd = new javax.swing.JComboBox(Categories);
        addcatbut = new javax.swing.JButton();
        Opt1dropd = new javax.swing.JComboBox();
        jLabel6 = new javax.swing.JLabel();
        opt2dropd = new javax.swing.JComboBox();
        addcluebut = new javax.swing.JButton();
        andordropd = new javax.swing.JComboBox();
        jLabel5 = new javax.swing.JLabel();
        booloptdropd = new javax.swing.JComboBox();
        jLabel7 = new javax.swing.JLabel();

        // Panel size is fixed at 400 by 795 for minimum, preferred and maximum.
        setBackground(new java.awt.Color(255, 255, 204));
        setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.RAISED));
        setMaximumSize(new java.awt.Dimension(400, 795));
        setMinimumSize(new java.awt.Dimension(400, 795));
        setPreferredSize(new java.awt.Dimension(400, 795));

        jLabel4.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel4.setText("Clue Bank");

        Applybut.setText("Apply Clues");
        Applybut.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                ApplybutActionPerformed(evt);
            }
        });

        jLabel3.setFont(new java.awt.Font("Tahoma", 1, 14));
        jLabel3.setText("CLUE BUILDER");

        jLabel2.setFont(new java.awt.Font("Tahoma", 1, 12));
        jLabel2.setText("Option 1");

        jLabel1.setFont(new java.awt.Font("Tahoma", 1, 12));
        jLabel1.setText("Category 1");

        label1.setFont(new java.awt.Font("Tahoma", 1, 12));
        label1.setText("Operation");

        cluebank.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cluebankActionPerformed(evt);
            }
        });

        deleteclue.setText("Delete Clue");
        deleteclue.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                deleteclueActionPerformed(evt);
            }
        });

        Cat1_dropd.setModel(new javax.swing.DefaultComboBoxModel(Categories));
        Cat1_dropd.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                Cat1_dropdActionPerformed(evt);
            }
        });

        label2.setFont(new java.awt.Font("Tahoma", 1, 12));
        label2.setText("Category 2");

        addcatbut.setText("Add Category");
        addcatbut.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                addcatbutActionPerformed(evt);
            }
        });

        Opt1dropd.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                Opt1dropdActionPerformed(evt);
            }
        });

        jLabel6.setFont(new java.awt.Font("Tahoma", 1, 12));
        jLabel6.setText("Option 2");

        addcluebut.setText("Add Clue");
        addcluebut.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                addcluebutActionPerformed(evt);
            }
        });

        // Index 0 blank, 1 AND, 2 OR; addtoclue branches on these index values and
        // addcatbutActionPerformed rejects the blank.
        andordropd.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "", "AND", "OR" }));
        andordropd.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                andordropdActionPerformed(evt);
            }
        });

        jLabel5.setFont(new java.awt.Font("Tahoma", 1, 12));
        jLabel5.setText("AND/OR");

        // Index 0 is IS and index 1 is IS NOT; addtoclue reads these as boolopt.
        booloptdropd.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "IS", "IS NOT" }));
        booloptdropd.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                booloptdropdActionPerformed(evt);
            }
        });

        jLabel7.setBackground(new java.awt.Color(255, 255, 255));
        // The icon is looked up at the root of the classpath.
        jLabel7.setIcon(new javax.swing.ImageIcon(getClass().getResource("/hammer-wrench.gif"))); // NOI18N
        jLabel7.setText("jLabel7");
        jLabel7.setBorder(javax.swing.BorderFactory.createEtchedBorder());

        // Every component added to this GroupLayout is given a place in both the horizontal group
        // and the vertical group below.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addGap(0, 0, Short.MAX_VALUE)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(jLabel7, GroupLayout.PREFERRED_SIZE, 46, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(jLabel3, GroupLayout.PREFERRED_SIZE, 124, GroupLayout.PREFERRED_SIZE))
                            .addGroup(layout.createSequentialGroup()
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(jLabel1, GroupLayout.PREFERRED_SIZE, 68, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(cat2dropd, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(label2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(Cat1_dropd, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                .addGap(34, 34, 34)
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(Opt1dropd, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                    .addGroup(layout.createSequentialGroup()
                                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                            .addComponent(jLabel6)
                                            .addComponent(opt2dropd, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                            .addComponent(jLabel2, GroupLayout.PREFERRED_SIZE, 64, GroupLayout.PREFERRED_SIZE))
                                        .addGap(37, 37, 37)
                                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                            .addComponent(label1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                            .addComponent(booloptdropd, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                            .addComponent(andordropd, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                            .addComponent(jLabel5))))))
                        .addGap(129, 129, 129))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(addcatbut, GroupLayout.PREFERRED_SIZE, 126, GroupLayout.PREFERRED_SIZE)
                        .addContainerGap(261, Short.MAX_VALUE))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jLabel4, GroupLayout.PREFERRED_SIZE, 67, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 185, Short.MAX_VALUE)
                        .addComponent(addcluebut)
                        .addContainerGap(58, Short.MAX_VALUE))
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                            .addGroup(GroupLayout.Alignment.LEADING, layout.createSequentialGroup()
                                .addComponent(deleteclue)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addComponent(Applybut))
                            .addComponent(cluebank, GroupLayout.Alignment.LEADING, GroupLayout.PREFERRED_SIZE, 329, GroupLayout.PREFERRED_SIZE))
                        .addContainerGap(58, Short.MAX_VALUE))))
        );
        // Vertical placement: title row, first-row labels and boxes, Add Category, a stretchable
        // gap, then the clue bank with its buttons.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(booloptdropd, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(jLabel6, GroupLayout.PREFERRED_SIZE, 26, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jLabel5)))
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(layout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                    .addComponent(jLabel7)
                                    .addComponent(jLabel3, GroupLayout.PREFERRED_SIZE, 14, GroupLayout.PREFERRED_SIZE)))
                            .addGroup(layout.createSequentialGroup()
                                .addGap(65, 65, 65)
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(label1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(jLabel1, GroupLayout.DEFAULT_SIZE, 18, Short.MAX_VALUE)
                                        .addComponent(jLabel2)))))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(Cat1_dropd, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(Opt1dropd, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addGap(14, 14, 14)
                        .addComponent(label2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(cat2dropd, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addGroup(layout.createSequentialGroup()
                        .addGap(6, 6, 6)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(andordropd, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(opt2dropd, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))))
                .addGap(18, 18, 18)
                .addComponent(addcatbut)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 359, Short.MAX_VALUE)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel4)
                    .addComponent(addcluebut))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(cluebank, GroupLayout.PREFERRED_SIZE, 115, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(deleteclue)
                    .addComponent(Applybut))
                .addGap(102, 102, 102))
        );
    }
                       


    private void ApplybutActionPerformed(ActionEvent evt) {
    }

    private void Cat1_dropdActionPerformed(ActionEvent evt) {
    	
    }

    private void Opt1dropdActionPerformed(ActionEvent evt) {
    	
    }

    private void booloptdropdActionPerformed(ActionEvent evt) {
    	
    }

    private void cluebankActionPerformed(ActionEvent evt) {
    	
    }

    private void deleteclueActionPerformed(ActionEvent evt) {
    	
    }

    /**
     * Adds one extra category row once AND/OR is chosen and the current row passes
     * checkdropdboxes, up to six extra rows.
     */
    private void addcatbutActionPerformed(ActionEvent evt) {

		boolean noerror;
		// Reference comparison against the blank literal that initComponents puts in andordropd's
		// model. AND/OR is checked first, as checkdropdboxes locks the first-row boxes on success.
		noerror=andordropd.getSelectedItem()!="" && checkdropdboxes();
		
		// The check above has already run by this point, so a passing first row is locked even
		// when the limit message is shown.
		if(additional_cats.size()<6)
		{
			if(noerror==false)
			{
				
				this.showmessage("Before adding an additional category Categories 1 and 2 and all additional catogories must be selected and the AND/OR option must be chosen.");
			}
			else
			{
				// At most six rows can be added this way, since the size is checked before each
				// addition.
				addtoclue();
			}
		}
		else
		{
			showmessage("No more than six additional categorys may be added to a clue");
		}
		
    }

    private void andordropdActionPerformed(ActionEvent evt) {
    	
    }

    private void addcluebutActionPerformed(ActionEvent evt) {
    	
    }

    /**
     * Public, so code outside this class can read or drive these controls directly.
     */
    public  javax.swing.JButton Applybut;
    public  javax.swing.JComboBox Cat1_dropd;
    public  javax.swing.JButton addcatbut;
    public  javax.swing.JButton addcluebut;
    public  javax.swing.JComboBox andordropd;
    public  javax.swing.JComboBox booloptdropd;
    public  java.awt.List cluebank;
    public  javax.swing.JComboBox cat2dropd;
    public  javax.swing.JButton deleteclue;
    private  javax.swing.JLabel jLabel1;
    private  javax.swing.JLabel jLabel2;
    private  javax.swing.JLabel jLabel3;
    private  javax.swing.JLabel jLabel4;
    private  javax.swing.JLabel jLabel5;
    private  javax.swing.JLabel jLabel6;
    private  javax.swing.JLabel jLabel7;
    private  javax.swing.JProgressBar jProgressBar1;
    private  java.awt.Label label1;
    private  java.awt.Label label2;
    public  javax.swing.JComboBox Opt1dropd;
    public  javax.swing.JComboBox opt2dropd;
    // End of variables declaration                   

	private class Addbuthandler implements ActionListener
	{
		
		/**
		 * Appends a row straight away, with none of the checks addcatbutActionPerformed applies
		 * first.
		 */
		public void actionPerformed(ActionEvent event)
		{
			addtoclue();
			
		}
		
	}
	
	private class Deletebuthandler implements ActionListener
	{

		public void actionPerformed(ActionEvent event) {
			
		}
		
	}
	
	/**
	 * Delete button that remembers which extra row it belongs to.
	 */
	private class Deletebut extends JButton
	{
		/**
		 * Position of the owning row in the three vectors; addtoclue sets it before the listener
		 * that reads it is attached.
		 */
		public int myindex=0;
		public void setText(String text)
		{
			super.setText(text);
		}
		public Deletebut()
		{
			setText("Delete");
		}
	}
	
	/**
	 * Removes the extra row at index and gives control back to what was live before it; index is
	 * expected to be the newest row, the only one whose delete button stays enabled.
	 */
	private void delete_addt_clue(int index)
	{
		// Deleting the first extra row unlocks the first-row boxes locked by checkdropdboxes and
		// takes the header labels off the panel.
		if(index==0)
		{
			Cat1_dropd.setEnabled(true);
			cat2dropd.setEnabled(true);
			andordropd.setEnabled(true);
			Opt1dropd.setEnabled(true);
			opt2dropd.setEnabled(true);
			booloptdropd.setEnabled(true);
			panel.remove(catlabel);
			panel.remove(optlabel);
		}
		if(booloptdropd.getSelectedIndex()==0)
		{
			
		}
		// The previous row becomes the newest again, so its boxes and delete button are enabled as
		// addtoclue disabled them.
		if(index!=0)
		{
			additional_cats.elementAt(index-1).setEnabled(true);
			additional_opts.elementAt(index-1).setEnabled(true);
			additional_delete.elementAt(index-1).setEnabled(true);
		}
		// Takes the newest row's components off the panel; this matches the vector removal below
		// because index is the newest row.
		panel.remove(additional_cats.lastElement());
		panel.remove(additional_opts.lastElement());
		panel.remove(additional_delete.lastElement());
		// Shrinks all three vectors in step so their entries stay aligned.
		additional_cats.removeElementAt(index);
		additional_opts.removeElementAt(index);
		additional_delete.removeElementAt(index);
		panelcol=0;
		// Steps the grid cursor back one row, so the next row added is placed where the deleted
		// one was.
		panelrow--;
		panel.repaint();
	}
	

	/**
	 * Returns true when the part of the clue being built is complete: with no extra rows, both
	 * first-row categories; otherwise the newest extra row's category and option.
	 */
	private boolean checkdropdboxes()
	{
		boolean noerror=true;
		if(additional_cats.size()==0)
		{
			// Reference comparisons with the literals held in the arrays; a blank or a "-"
			// placeholder counts as nothing chosen.
			if(Cat1_dropd.getSelectedItem()=="" || cat2dropd.getSelectedItem()=="" || cat2dropd.getSelectedItem()=="-")
					{
						noerror=false;
					}
			// On success the first row is locked so later rows can be built against fixed choices;
			// delete_addt_clue and resetusercontrolpanel unlock it.
			if(noerror==true)
			{
				Cat1_dropd.setEnabled(false);
				cat2dropd.setEnabled(false);
				andordropd.setEnabled(false);
				Opt1dropd.setEnabled(false);
				opt2dropd.setEnabled(false);
				booloptdropd.setEnabled(false);
			}
		}
		else
		{
			// Only the newest row is checked, as the earlier rows were checked before the newest
			// one was added.
			Object cat_holder=additional_cats.lastElement().getSelectedItem();
			Object opt_holder=additional_opts.lastElement().getSelectedItem();
			if(cat_holder=="" || cat_holder=="-" || opt_holder=="" || opt_holder=="-")
			{
				noerror=false;
			}
		
		}
		return noerror;
	}
	
	
	/**
	 * Appends one extra category/option/delete row, narrows its choices from what is already
	 * selected, and places it on the inner panel.
	 */
	private void addtoclue()
	{
		int i;
		
		JComboBox catcombbx;
		JComboBox optcombx;
		Deletebut deletebut;
		int boolopt,andoropt;
		
		// A new row starts with every category and the single blank option until its category
		// listener sets a model.
		catcombbx=new JComboBox(Categories);
		optcombx=new JComboBox(Options[0]);
		deletebut=new Deletebut();
		// 0 for IS, 1 for IS NOT.
		boolopt=booloptdropd.getSelectedIndex();
		// 0 for AND, 1 for OR, -1 when the blank is selected.
		andoropt=andordropd.getSelectedIndex()-1;
			
			additional_cats.addElement(catcombbx);
			additional_opts.addElement(optcombx);
			
			
			// Size before the add, so the button's myindex equals the row's position in all three
			// vectors.
			deletebut.myindex=additional_delete.size();
			additional_delete.addElement(deletebut);
			// Only the newest row stays live: the row before it is disabled until it is the newest again.
			if(deletebut.myindex>0)
			{
				additional_cats.elementAt(deletebut.myindex-1).setEnabled(false);
				additional_opts.elementAt(deletebut.myindex-1).setEnabled(false);
				additional_delete.elementAt(deletebut.myindex-1).setEnabled(false);
			}
			
			//categories already in use are marked with "-" in the new drop down box
			String[] tempcats=new String[Categories.length];
			for(i=0;i<Categories.length;i++)
			{
				tempcats[i]=Categories[i];
			}
			// Category 1 is always marked, whichever branch below runs.
			tempcats[Cat1_dropd.getSelectedIndex()]="-";
			// IS with AND: category 2 and every earlier extra row's category are also marked, so
			// each category appears at most once in the AND chain. With Categories
			// {"","Color","Pet","Drink"}, category 1 Color and category 2 Pet, the new row offers
			// {"","-","-","Drink"}.
			if(boolopt==0 && andordropd.getSelectedIndex()==1)
			{
				tempcats[cat2dropd.getSelectedIndex()]="-";
				// Stops before the last entry, which is the row being added and has no choice yet.
				for(i=0;i<additional_cats.size()-1;i++)
				{
					int indx=additional_cats.elementAt(i).getSelectedIndex();
					tempcats[indx]="-";
				}
				additional_cats.lastElement().setModel(new DefaultComboBoxModel(tempcats));
				additional_cats.lastElement().addItemListener(
					new ItemListener()
					{
						public void itemStateChanged(ItemEvent event)
						{
							// Each row's category box refills its own row's options box.
							if(event.getStateChange()==ItemEvent.SELECTED && catcombbx.getSelectedItem()!="-")
							{
								// catcombbx and optcombx are this call's locals, so each listener
								// stays bound to its own row.
								optcombx.setModel(new DefaultComboBoxModel(Options[catcombbx.getSelectedIndex()]));
							}
						}
					}
				);
			}
				
				
			
			
			// IS NOT, or IS with OR: categories may repeat, but options already chosen are marked
			// in the option box instead.
			if(boolopt==1 || (boolopt==0 && andordropd.getSelectedIndex()==2))
			{
				additional_cats.lastElement().setModel(new DefaultComboBoxModel<String>(tempcats));
				additional_cats.lastElement().addItemListener(
						new ItemListener(){
							public void itemStateChanged(ItemEvent event)
							{
								if(event.getStateChange()==ItemEvent.SELECTED)
								{
									// Deep copy, so marking "-" here never alters the shared
									// Options arrays.
									String[][] tempopt2=new String[Options.length][];
									int i,j;
									for(i=0;i<Options.length;i++)
									{
										tempopt2[i]=new String[Options[i].length];
										for(j=0;j<Options[i].length;j++)
										{
											tempopt2[i][j]=Options[i][j];
										}
									}
									// Marks the options already chosen in the first row. With
									// Options[3] {"","Tea","Milk"} and category 2 at index 3 with
									// Tea chosen, picking that category here shows
									// {"","-","Milk"}.
									tempopt2[Cat1_dropd.getSelectedIndex()][Opt1dropd.getSelectedIndex()]="-";
									tempopt2[cat2dropd.getSelectedIndex()][opt2dropd.getSelectedIndex()]="-";
									// Marks the choices of the earlier extra rows too; the loop
									// stops before the last row, which is the one being edited.
									if(additional_cats.size()>1)
									{
										int i2;
										for(i2=0;i2<additional_cats.size()-1;i2++)
										{
											tempopt2[additional_cats.elementAt(i2).getSelectedIndex()][additional_opts.elementAt(i2).getSelectedIndex()]="-";
										}
									}
									// The "-" placeholder keeps positions, so the selected
									// category index still points at the matching option list.
									int indx=catcombbx.getSelectedIndex();
									optcombx.setModel(new DefaultComboBoxModel<String>(tempopt2[indx]));
								}
							}
			
						});
			}
		
		deletebut.addActionListener(
				new ActionListener()
				{
				public void actionPerformed(ActionEvent evt)
				{
				    // myindex is read when clicked, so it uses the value set when the row was
				    // added.
				    delete_addt_clue(deletebut.myindex);
		    	}
    	}
	);
		// The first extra row starts the grid at row 1 with the header labels; delete_addt_clue
		// moves the cursor back as rows are removed.
		if(additional_cats.size()==1)
		{
			panelcol=0;
			panelrow=1;
		}
		// Passes the new row's position, which is the last entry of every vector.
		add_clue_dropbxs(additional_cats.size()-1);
	}
	
	
	/**
	 * Places the header labels at the cursor row and the row's category, option and delete
	 * components one row below in columns 0, 1 and 2, leaving panelrow on that lower row.
	 */
	private void add_clue_dropbxs(int index)
	{
		
		panel_constr.gridx=panelcol;
		panel_constr.gridy=panelrow;
		panelgridbag.setConstraints(catlabel,panel_constr);
		// Adding a component that is already in the panel moves it, so there is one pair of header
		// labels, placed at the newest row's header position.
		panel.add(catlabel);
		panelcol++;
		panel_constr.gridx=panelcol;
		panelgridbag.setConstraints(optlabel,panel_constr);
		panel.add(optlabel);
		panelrow++;
		panelcol=0;
		panel_constr.gridx=panelcol;
		panel_constr.gridy=panelrow;
		panelgridbag.setConstraints(additional_cats.elementAt(index),panel_constr);
		// elementAt(index) and lastElement() are the same component because addtoclue passes the
		// last index.
		panel.add(additional_cats.lastElement());
		panelcol++;
		panel_constr.gridx=panelcol;
		panelgridbag.setConstraints(additional_opts.elementAt(index),panel_constr);
		panel.add(additional_opts.lastElement());
		panelcol++;
		panel_constr.gridx=panelcol;
		panelgridbag.setConstraints(additional_delete.elementAt(index),panel_constr);
		panel.add(additional_delete.elementAt(index));
		// Revalidation lays out the newly added components.
		panel.revalidate();
	}
	
	/**
	 * Turns the current selections into a text clue and appends it to the clue bank; returns false
	 * with a message when checkdropdboxes fails.
	 */
	public boolean addcluetocluebank()
	{
		// With no extra rows this check also locks the first row when it passes.
		if(checkdropdboxes()==false)
    	{
    		showmessage("All Clue drop down boxes must have a value selected in order to add clue to clue bank");    		
    		return false;
    	}
    	else
    	{
    		
    		// The option texts are joined: option 1, IS or IS NOT, option 2, then one "AND/OR
    		// option" pair per extra row, each followed by a space. Options Red and Blue with IS,
    		// AND and one extra option Green give "Red IS Blue AND Green ".
    		clue=""+Opt1dropd.getSelectedItem().toString()+" "+booloptdropd.getSelectedItem().toString()+" ";
    		clue=clue+opt2dropd.getSelectedItem().toString()+" ";
    		int i;
    		for(i=0;i<additional_cats.size();i++)
    		{
    			// The single AND/OR choice of the first row joins every extra row.
    			clue=clue+andordropd.getSelectedItem().toString()+" ";
    			clue=clue+additional_opts.elementAt(i).getSelectedItem().toString()+" ";
    		}
    		
    		// Appends to the java.awt.List shown as the clue bank.
    		cluebank.add(clue);
    		return true;
    	}
	}
	
	/**
	 * Puts the builder back to a fresh state: removes every extra row and re-enables and resets
	 * the first-row controls.
	 */
	public void resetusercontrolpanel()
	{
		int i,size;
		size=additional_cats.size();
		// The count is read before the loop because each pass shrinks the vectors; removing from
		// the end keeps the three vectors aligned.
		for(i=0; i<size;i++)
		{
			panel.remove(additional_cats.lastElement());
			additional_cats.remove(additional_cats.lastElement());
			panel.remove(additional_opts.lastElement());
			additional_opts.remove(additional_opts.lastElement());
			panel.remove(additional_delete.lastElement());
			additional_delete.remove(additional_delete.lastElement());
		}
		// Fresh models with the full category list undo the "-" marking applied to category 2.
		Cat1_dropd.setModel(new DefaultComboBoxModel(Categories));
		Cat1_dropd.setEnabled(true);
		cat2dropd.setModel(new DefaultComboBoxModel(Categories));
		cat2dropd.setEnabled(true);
		Opt1dropd.setEnabled(true);
		// Index 0 selects the blank entry in each of these boxes.
		Opt1dropd.setSelectedIndex(0);
		opt2dropd.setEnabled(true);
		opt2dropd.setSelectedIndex(0);
		andordropd.setEnabled(true);
		andordropd.setSelectedIndex(0);
		booloptdropd.setEnabled(true);
		booloptdropd.setSelectedIndex(0);
		panel.repaint();
	}
	
}
