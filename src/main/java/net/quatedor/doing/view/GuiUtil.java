package net.quatedor.doing.view;

import com.sun.lwuit.Button;
import com.sun.lwuit.CheckBox;
import com.sun.lwuit.Component;
import com.sun.lwuit.Container;
import com.sun.lwuit.Label;
import com.sun.lwuit.RadioButton;
import com.sun.lwuit.TextArea;
import com.sun.lwuit.TextField;

import net.quatedor.doing.main.Doing;

/**
 * GuiUtil class
 * 
 * This class provides some static utilities.
 * 
 */

public class GuiUtil {

	/**
	 * Returns null and adds nothing for any class name other than the six handled here. Callers
	 * cast the result, so they must pass one of these names. The value is shown as given, so
	 * callers pass text that is already translated.
	 */
	public static Component addComponent(Container pai, String classname, String value) {
		Component newComponent = null;
		
		if(classname.equals(Label.class.getName())) {
			newComponent = new Label(value);
		} else if(classname.equals(RadioButton.class.getName())) {
			newComponent = new RadioButton(value);
		} else if(classname.equals(TextArea.class.getName())) {
			newComponent = new TextArea(value);
		} else if(classname.equals(Button.class.getName())) {
			newComponent = new Button(value);
		} else if(classname.equals(TextField.class.getName())) {
			newComponent = new TextField(value);
		} else if(classname.equals(CheckBox.class.getName())) {
			newComponent = new CheckBox(value);
		} else {
			return null;
		}
		
		pai.addComponent(newComponent);
		return newComponent;
	}
	
    /**
     * Format a time in mm:ss format
     * @param s time in milliseconds 
     * @return a string formatted mm:ss
     */
	public static String formatTime(long s) {
        // Example: 95000 ms becomes 95 s, shown as "01:35". Minutes are not capped, so 6000000 ms
        // shows "100:00".
        s = (int)s / 1000;
        String a,b;
        a = String.valueOf(s / 60 );
        b = String.valueOf(s % 60 );
        if (a.length() < 2)
            a = "0" + a;
        if (b.length() < 2)
            b = "0" + b;
        return a + ":" + b;
    }

    /**
     * Shortcut to i18n
     */
    public static String getLabel(String key) {
    	return Doing.getI18NLabel(key);
    }
}
