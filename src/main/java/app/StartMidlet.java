package app;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

import unnamed.AdState;
import unnamed.UVserv;

public class StartMidlet extends UVserv {
    // The display for the MIDlet
    public Display display;
    public SplashCanvas splash;

    /**
     * The MIDlet constructor. Creates and initializes the display for the MIDlet.
     */
    public StartMidlet() 
    {
    	 System.gc();  
    	  splash = new SplashCanvas(this);
    	  System.out.println("Welcome pageeeeeeeee="+splash);
          display = Display.getDisplay(this);
          
          // Needs display, so it must come after getDisplay.
          setScreen(splash); 
    }

    /**
     * Starts the application: sets up the ad area and requests ads.
     */
    public void start() 
    {
    
    	System.gc();
    	// Ad setup failures are printed and swallowed so start still returns normally.
    	try{
        	
        	new AdState(this);
        	AdState.setArea(240, 320, 2, 300);
        	
        	AdState.requestAds();
        	
        	}catch(Exception e){
        		e.printStackTrace();
        		
        	}
        
    }

    /**
     * Required MIDlet method that is called when the application is paused. Not used.
     */
    public void pauseApp() {}

    /**
     * Required MIDlet method that is called when the application is exited.
     * @param unconditional whether the MIDlet must be destroyed
     */
      public void destroyApp(boolean unconditional)
    {
    	// notifyDestroyed is called whatever unconditional is, and any exception is ignored.
    	try{
    		
    		System.gc();
    		 
    		notifyDestroyed();
    	}catch(Exception e){
    		
    	}
    }

    /**
     * Set the active Canvas.
     * @param d The Canvas to be displayed
     */
    public final void setScreen(Displayable d) {
        display.setCurrent(d);
    }
}
