/*
 * Holds the state of one page while printing: the page format, the graphics context, and the
 * page's position, size and number. Its fields are package-private, so code in this package fills
 * them in and other code reads them through the getters.
 */
package graph.config;

import java.awt.Graphics2D;
import java.awt.print.PageFormat;

public class PrintContext
{
 public int             getPageY     () { return pageY;      }
 public int             getPageX     () { return pageX;      }
 public int             getPageWidth () { return pageWidth;  }
 public Graphics2D      getGraphics  () { return graphics;   }
 public PageFormat      getPageFormat() { return pageFormat; }
 public int             getPageNumber() { return pageNumber; }
 public int             getPageHeight() { return pageHeight; }

 PageFormat     pageFormat ;
 Graphics2D     graphics   ;
 int            pageX      ;
 int            pageY      ;
 int            pageWidth  ;
 int            pageHeight ;
 int            pageNumber ;

} // class PrintContext
