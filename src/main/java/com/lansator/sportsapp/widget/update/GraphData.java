/*
 * Plain holder for one graph entry: a label and a value, both strings, defaulting to empty.
 */
package com.lansator.sportsapp.widget.update;

public class GraphData {
	public String label = "";
	public String value = "";
	
	public String getLabel() {
		return label;
	}
	public void setLabel(String label) {
		this.label = label;
	}
	public String getValue() {
		return value;
	}
	public void setValue(String value) {
		this.value = value;
	}
	
	

}
