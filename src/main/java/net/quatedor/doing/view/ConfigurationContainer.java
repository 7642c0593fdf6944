package net.quatedor.doing.view;

import com.sun.lwuit.Label;
import com.sun.lwuit.TabbedPane;
import com.sun.lwuit.layouts.BoxLayout;

import net.quatedor.doing.main.configuration.Configuration;

/**
 * ConfigurationContainer class
 * 
 * this class show configuration form
 * 
 */
public class ConfigurationContainer extends Feature {
	/**
	 * Used as the feature name and as the i18n key for the title and the fallback button text.
	 */
	private static final String name = "doing.config";

	private DoingMainForm mainView;
	private Configuration config;
	private TabbedPane tabs;
	private GeneralConfigTab generalConfig;
	private PomodoroConfigTab pomConfig;
	private Label titleLabel;

	/**
	 * Constructor
	 */
	public ConfigurationContainer(DoingMainForm mainView, Configuration config) {
		// If this icon cannot be loaded, Feature shows the translated name on the button instead.
		super(ConfigurationContainer.name, "/icons/config.png");
		this.mainView = mainView;
		this.config = config;
		init();
	}

	/**
	 * Init graphical configuration form
	 */
	private void init() {
		setLayout(new BoxLayout (BoxLayout.Y_AXIS));
		titleLabel = (Label) GuiUtil.addComponent(this, Label.class.getName(), GuiUtil.getLabel(ConfigurationContainer.name));
		tabs = new TabbedPane();
		addComponent(tabs);
		// Both tabs write to the same Configuration object.
		generalConfig = new GeneralConfigTab(config);

		tabs.addTab(generalConfig.getTitle(), generalConfig);
		pomConfig = new PomodoroConfigTab(config);

		tabs.addTab(pomConfig.getTitle(), pomConfig);
	}

	/**
	 * This method receives the events of button and then enables this form
	 * using parent's mainView
	 */
	protected void actionButton() {
		// A click on this feature's button asks the main view to display this container.
		mainView.changeFeature(this);
	}

}
