package com.telmerex.transport.transportpackage;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * A File element of the instruction arguments.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class ArgumentFile {
}
