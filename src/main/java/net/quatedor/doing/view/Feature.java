package net.quatedor.doing.view;

import com.sun.lwuit.Button;
import com.sun.lwuit.Component;
import com.sun.lwuit.Container;
import com.sun.lwuit.Image;
import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.events.ActionListener;

import java.io.IOException;

/**
 * Feature class
 * 
 *  This class is the base of feature.
 * 
 */

public abstract class Feature extends Container {
    private String name;
    private Button button;

    /**
     * Constructor
     */
    public Feature(String name, String imagePath) {
        super();
        setScrollableY(false); // a feature does not scroll vertically

        setName(name);

        // If the icon cannot be loaded, the button shows the translated name, so name must be an
        // i18n key.
        try { // try to create graphical button
            button = new Button(Image.createImage(imagePath));
            setButton(button);
        } catch (IOException ex) { // else if not possible, try i18n
            button = new Button(GuiUtil.getLabel(name));
            setButton(button);
        }

        // Registered after either branch has set the button. Every click runs the subclass's
        // actionButton.
        button.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                actionButton();
            }
        });

    }

    /**
     * @param name the name of this Feature
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @return the name of this Feature
     */
    public String getName() {
        return this.name;
    }


    /**
     * @return the button that represent this feature
     */
    public Component getButton() {
        return this.button;
    }

    /**
     * @param button the button to set
     */
    private void setButton(Button button) {
        this.button = button;
    }

    /**
     * Runs on each click of the feature's button.
     */
    protected abstract void actionButton();




}
