/*
 * Lays out the shared header as a vertical, scrollable column of two horizontal rows. The first
 * row holds a large bold time label followed by the row of feature buttons. The second row holds a
 * pomodoro icon, or text if the icon fails to load, a pomodoro count label and a read-only
 * current-task field. The public setters only replace the text of these components.
 */
package net.quatedor.doing.view;

import com.sun.lwuit.Container;
import com.sun.lwuit.Font;
import com.sun.lwuit.Image;
import com.sun.lwuit.Label;
import com.sun.lwuit.TextField;
import com.sun.lwuit.layouts.BoxLayout;
import com.sun.lwuit.plaf.Style;

import java.io.IOException;

/**
 * Parent view class
 * 
 *  This class is the base of views.
 * 
 */

public class Parent extends Container {
	private Label timeLabel;
	private Label pomodorosLabel;
	private Label pomodoros;

	private Container features;
	private TextField currentTaskLabel;
	/**
	 * Constructor
	 */
	public Parent() {
		super();		

		init();
	}



	private void init() {
		setLayout(new BoxLayout (BoxLayout.Y_AXIS));
        setScrollableY(true); // allow vertical scrolling
		
		// This variable is reused for the second row once the first row has been added.
		Container temp = new Container(new BoxLayout (BoxLayout.X_AXIS));
		
		timeLabel = (Label) GuiUtil.addComponent(temp, Label.class.getName(), GuiUtil.getLabel("doing.time.initial"));
		timeLabel.setAlignment(Label.CENTER);
		Style s = timeLabel.getStyle();
		Font font = Font.createSystemFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_LARGE);
		s.setFont(font);

		features = new Container(new BoxLayout (BoxLayout.X_AXIS));
		temp.addComponent(features);
		addComponent(temp);

		
		temp = new Container(new BoxLayout (BoxLayout.X_AXIS));

		initPomodoroLabel(temp);
		pomodoros = (Label) GuiUtil.addComponent(temp, Label.class.getName(), GuiUtil.getLabel("doing.pomodoro.initial"));

		// The field is made non-editable and non-focusable, so it only displays the task.
		currentTaskLabel = (TextField) GuiUtil.addComponent(temp, TextField.class.getName(), GuiUtil.getLabel("doing.task.current.default"));
		currentTaskLabel.setEditable(false);
		currentTaskLabel.setFocusable(false);
		addComponent(temp);

	}

	private void initPomodoroLabel(Container temp) {
		try {
			// If the image cannot be loaded, the IOException path shows the translated word
			// followed by a colon instead.
			Image image = Image.createImage("/icons/tomate.png");
			// The image is scaled to 16 by 16 pixels so the icon stays small in the row.
			pomodorosLabel = new Label(image.scaled(16,16));
			temp.addComponent(pomodorosLabel);

		} catch(IOException e) {
			pomodorosLabel = (Label) GuiUtil.addComponent(temp, Label.class.getName(),GuiUtil.getLabel("doing.pomodoro") + ":");			
		}
	}

	public void setTime(String newtime) {
		timeLabel.setText(newtime);
	}

	public void setPomodoros(String quantity) {
		pomodoros.setText(quantity);
	}


	public void addFeature(Feature feature) {
		// The button comes from the Feature: an image button, or a translated text button if its
		// icon failed to load. Calling repaint makes the new button appear.
		features.addComponent(feature.getButton());
        repaint();
		
	}

	public void setCurrentTaskLabel(String label) {
		currentTaskLabel.setText(label);
	}

}
