/*
 * Builds a square panel of optnum by optnum Block buttons in a GridBagLayout and keeps their
 * status values consistent. Each click goes to StatuscheckHandler, which reads the clicked block's
 * status, counts status 2 and status 1 blocks in its row and column, and adjusts it. autocomplete
 * spreads statuses across the grid, and reset, iscomplete and isclear set or test every block
 * against status 3.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JPanel;


public class gridblock extends JPanel
{

/**
 * Indexed [row][column]. The constructor fills every cell, so the later methods expect no nulls
 * and indices below optnum.
 */
Block[][] myblocks;
globals Global = new globals();
Category cat1;
Category cat2;

int catid1;
int catid2;
int myindex1;
int myindex2;

int butwidth;
int buthieght;

int width;
int hieght;

int optnum;

int[] falserowcnt;
int[] falsecolcnt;
boolean[] truerowcnt;
boolean[] truecolcnt;

globals Globals = new globals();

boolean autocomp = false; //false == dont autocomplete

gridblock(int opt_num, int idx1, int idx2, int catidx1, int catidx2){

	optnum = opt_num;
	myindex1 = idx1;
	myindex2 = idx2;
	catid1 = catidx1;
	catid2 = catidx2;
	
	myblocks = new Block[opt_num][opt_num];	
	falserowcnt = new int[opt_num];
	falsecolcnt = new int[opt_num];
	truerowcnt = new boolean[opt_num];
	truecolcnt = new boolean[opt_num];


	// Each cell takes offset pixels per side, so with offset 25 and opt_num 4 the panel is 100 by
	// 100. Blocks prefer 24 by 24, one pixel smaller than a cell.
	butwidth = Global.offset;
	buthieght = butwidth;
	width = butwidth*opt_num;
	hieght = width;

	setSize(width, hieght); // setsize of grids
	setBorder( BorderFactory.createLineBorder(Color.BLACK));

 	Dimension paneldimension = new Dimension(width, hieght);
 	setPreferredSize(paneldimension);

	// One shared listener serves every block and finds the clicked cell from the event source.
	StatuscheckHandler statushandler = new StatuscheckHandler();

 	GridBagLayout gbag = new GridBagLayout();
 	GridBagConstraints gbc = new GridBagConstraints();

 	setLayout(gbag);

 	int xpos = 0;
 	int ypos = 0;

 	for(int i = 0; i < opt_num; i++){

	 	for(int j = 0; j < opt_num; j++){

 			myblocks[i][j] = new Block(i,j,myindex1, myindex2);		
			myblocks[i][j].addActionListener(statushandler);

 			Dimension blockdimension = new Dimension(24, 24);
 			myblocks[i][j].setPreferredSize(blockdimension);

		 	// gridx follows column j and gridy follows row i, so the layout matches myblocks
		 	// indexing. The same gbc can be reused because setConstraints stores a copy.
		 	gbc.gridx = xpos;
 		 	gbc.gridy = ypos;

 		 	gbag.setConstraints(myblocks[i][j], gbc);
 		 	add(myblocks[i][j]);

 		 	xpos++;
		 	} //eof inner
 	xpos = 0;
 	ypos++;
 	} //eof outerfor 

 	cat1 = new Category(opt_num);
 	cat2 = new Category(opt_num);

	} //eol constructor

private class StatuscheckHandler implements ActionListener {

 public void actionPerformed(ActionEvent event){
	
	// The first pass looks for another status 2 block in the clicked block's row and column,
	// skipping the clicked cell itself.
	boolean truefound_col = false;
	boolean truefound_row = false;
	
	int rowidx = ((Block)event.getSource()).getidx1();
	int colidx = ((Block)event.getSource()).getidx2();
	int status = ((Block)event.getSource()).getblocknum(); 

	for(int i = 0; i < optnum; i++){

		if(myblocks[rowidx][i].getblocknum() == 2 && i != colidx ){

			truefound_row = true;

		} //eof intermediary
	
		if(myblocks[i][colidx].getblocknum() == 2 && i != rowidx ){

			truefound_col = true;

		} //eof intermediary

	} //eof truecheck

	// Counts are taken before any status change, so every later branch judges the same snapshot.
	int col_falsecnt = 0;
	int row_falsecnt = 0;

	for(int i = 0; i < optnum; i++){

		if(myblocks[rowidx][i].getblocknum() == 1 && i != colidx ){

			row_falsecnt++;
		
		} //eof interrmediary 

		if(myblocks[i][colidx].getblocknum() == 1 && i != rowidx ){

			col_falsecnt++;
		
		} //eof interrmediary 

	} //eof failsecheck

	// A status 2 block becomes 3 whenever its row or column already holds another 2, whatever the
	// false counts are.
	if(status == 2){

		if(truefound_row == true && row_falsecnt < optnum -1){	
			
			((Block)event.getSource()).setblock(3);	
		} 

		if(truefound_row == true && row_falsecnt >= optnum -1){	
				
			((Block)event.getSource()).setblock(3);	
		} //eof first guard statement

		if(truefound_col == true && col_falsecnt < optnum -1){	
			
			((Block)event.getSource()).setblock(3);	
		
		} 

		if(truefound_col == true && col_falsecnt >= optnum -1){	
				
			((Block)event.getSource()).setblock(3);	
		} //eof first guard statement

	} //eof status == 2

	// When every other cell of the column is 1 (optnum - 1 cells, e.g. 2 when optnum is 3), the
	// block becomes 2, or 3 if a 2 is already there. The row check runs afterwards and can
	// overwrite the column result.
	if(status == 1){

		if(col_falsecnt >= optnum -1 && truefound_col == false){

			((Block)event.getSource()).setblock(2);
		} //eof alerting statement for col fail
			
		if(col_falsecnt >= optnum -1 && truefound_col == true){

			((Block)event.getSource()).setblock(3);

		} //eof alerting statement for col fail
		
		if(row_falsecnt >= optnum -1 && truefound_row == false){
		
			((Block)event.getSource()).setblock(2);
		} //eof alerting statement for row fail
			
		if(row_falsecnt >= optnum -1 && truefound_row == true){
		
			((Block)event.getSource()).setblock(3);
		} //eof alerting statement for row fail
		 		
	}//eof status == 1
}//eom


} //eoi statushandler



/**
 * Visits cells row by row and reads each status at visit time, so changes made for earlier cells
 * feed into later ones.
 */
public void autocomplete(){

	for(int i = 0; i < optnum; i++){

	 	for(int j = 0; j < optnum; j++){

	 		autocomplete2(i, j, myblocks[i][j].getblocknum() );
	
		 } //eof inner
	} //eof outer
}//eom

public void autocomplete2(int rowindex1, int colindex2, int status){
	
	if(status == 2){	//true placed

		// Every other cell in the same row and column is set to 1.
		for(int i = 0; i < optnum; i++){
			
			if(i != colindex2){
				myblocks[rowindex1][i].setblock(1);
			
			} //setfalseEO

			if(i != rowindex1){

				myblocks[i][colindex2].setblock(1);
			
			} //setfalseEO
		} //eof inner
	} //eof if statement

	// Only in a 2 by 2 grid does a 1 settle its neighbours: the single other cell in its row, and
	// the one in its column, are set to 2.
	if(status == 1 && optnum == 2){

		for(int i = 0; i < optnum; i++){
			
			if(i != colindex2){

				myblocks[rowindex1][i].setblock(2);
			
			} //settrueEO

			if(i != rowindex1){
				
				myblocks[i][colindex2].setblock(2);
			
			} //settrueEO
		} //eof inner
	} //eof if statement

} //eom



public int getblockstatus(int opt1idx, int opt2idx){

	return (myblocks[opt1idx][opt2idx].getblocknum());

} //eom

public Block getblock(int opt1idx, int opt2idx){

	return (myblocks[opt1idx][opt2idx]);

} //eom

/**
 * Returns every block to status 3, sets comp_or_user to true and removes its border.
 */
public void reset(){

	for(int i = 0; i < optnum; i ++){

	 	for(int j = 0; j < optnum; j++){

		 		myblocks[i][j].setblock(3);	 		
		 		myblocks[i][j].comp_or_user = true;
		 		myblocks[i][j].setBorder( BorderFactory.createEmptyBorder() );
		 	
		 	} //eoi inner for
	 } //eoi for
} //eom

/**
 * True only when no block holds status 3. An optnum of 0 also gives true.
 */
public boolean iscomplete(){

	boolean complete = true;
	int status;

		for(int i = 0; i < optnum; i ++){

	 		for(int j = 0; j < optnum; j++){

		 		status = myblocks[i][j].getblocknum();	 		
		 		
		 		if(status == 3){
		 			
		 			complete = false;		 		
		 		} //eof if statement	 	
		 	} //eoi inner for
		} //eoi for

		return complete;
	
	} //eom

/**
 * True only when every block holds status 3, the state that reset leaves.
 */
public boolean isclear(){

	boolean clear = true;
	int status;

		for(int i = 0; i < optnum; i ++){

	 		for(int j = 0; j < optnum; j++){

		 		status = myblocks[i][j].getblocknum();	 		
		 		
		 		if(status != 3){
		 			
		 			clear = false;		 		
		 		} //eof if statement	 	
		 	} //eoi inner for
		} //eoi for

		return clear;
	
	} //eom




} //eoc gridblock
