package com.telmerex.configuration;

import java.util.ArrayList;
import java.util.List;

/**
 * A named configuration node with optional text content and child nodes.
 */
public class Configuration {

    private final String name;
    private String content;
    /**
     * Kept in insertion order, and the same child may be added more than once.
     */
    private final List<Configuration> children = new ArrayList<>();

    public Configuration(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * @return the child nodes, in the order they were added
     */
    public List<Configuration> getChildren() {
        // Returns the live list, so changes made through it change this node.
        return children;
    }

    /**
     * @throws ConfigurationException when this node has no content
     */
    public String getContent() throws ConfigurationException {
        // Content that was never set, or was set to null, throws here instead of returning null.
        if (content == null) {
            throw new ConfigurationException("Configuration " + name + " has no content");
        }
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void addConfiguration(Configuration child) {
        children.add(child);
    }

    /**
     * Covers name, content and children, so equal configurations give equal strings.
     */
    @Override
    public String toString() {
        return "Configuration[name=" + name + ", content=" + content + ", children=" + children + "]";
    }
}
