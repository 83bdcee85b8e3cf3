package dev.weldalia.fluorine;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Fluorine {
    public static final Logger LOGGER = LoggerFactory.getLogger("fluorine");
    /**
     * Must equal the version in fabric.mod.json.
     */
    public static final String version = "1.0.0";
}
