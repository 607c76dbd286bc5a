/**
 * Records one grid change: a block status, two region indices, two block indices and the
 * comporuser flag, all set by the constructor.
 */
public class gridaction{

int regionidx1;
int regionidx2;
int blockidx1;
int blockidx2;
int status;
boolean comporuser;

gridaction(int currbstatus, int ridx1, int ridx2, int bidx1, int bidx2, boolean comp_or_user){

	status = currbstatus;
	regionidx1 = ridx1;
	regionidx2 = ridx2;
	blockidx1 = bidx1;
	blockidx2 = bidx2;	
	comporuser = comp_or_user;

} //eol constructor

} //eoc gridaction
