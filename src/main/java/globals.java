/**
 * Holds pixel sizes for text boxes, buttons, panels and grids, plus a size factor; gridblock reads
 * offset from its own new instance.
 */
public class globals{

public int txtbxwidth = 30;
public int textbx_width = 120;
public int txtbxhieght = 10;

public int offset = 25;

public int buttonwidth = 80;
public int buttonhieght = 25;

public int usercontrolwidth = 800;
public int usercontrolhieght = 220;

public int navbut_y_loc = 180;

public int sizefactor = 2;

public int gridwidth = 600;
public int gridhieght = 600;


}
