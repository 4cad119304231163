// Stand-in for Microsoft Clarity: display-list model (no recording here).
package com.microsoft.clarity.models.display.commands;

public class Scale extends DisplayCommand {
}
