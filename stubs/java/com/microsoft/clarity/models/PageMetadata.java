// Stand-in for Microsoft Clarity: the page a report belongs to.
package com.microsoft.clarity.models;

public class PageMetadata {
}
