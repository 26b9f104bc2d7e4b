/*
 * Subclasses the HTML-to-span converter and, in the constructor, replaces the handlers for strong,
 * div and font after the parent has set up its built-in ones. The private registerExtraHandlers
 * holds a full tag-to-handler table. A later registration for a tag replaces an earlier one, so
 * running that table after the constructor would put the library's own div and font handlers back
 * in place of TypefaceTagHandler and FontTagHandler.
 */
package com.daldelix.littlebee.app.util;

import net.nightwhistler.htmlspanner.HtmlSpanner;
import net.nightwhistler.htmlspanner.handlers.AlignmentHandler;
import net.nightwhistler.htmlspanner.handlers.FontHandler;
import net.nightwhistler.htmlspanner.handlers.MonoSpaceHandler;
import net.nightwhistler.htmlspanner.handlers.NewLineHandler;

public class HtmlTagHandlers extends HtmlSpanner {

    public HtmlTagHandlers() {
        // super() runs first so the built-in handlers exist before the three lines below overwrite
        // their tags.
        super();

        // strong is mapped to the bold style.
        registerHandler("strong", new net.nightwhistler.htmlspanner.handlers.BoldHandler());
        registerHandler("div", new TypefaceTagHandler());
        registerHandler("font", new FontTagHandler());
    }

    private void registerExtraHandlers() {
        // One italic instance is registered for i, cite and dfn.
        net.nightwhistler.htmlspanner.handlers.ItalicHandler italicHandler = new net.nightwhistler.htmlspanner.handlers.ItalicHandler();
        registerHandler("i", italicHandler);
        registerHandler("cite", italicHandler);
        registerHandler("dfn", italicHandler);

        net.nightwhistler.htmlspanner.handlers.BoldHandler boldHandler = new net.nightwhistler.htmlspanner.handlers.BoldHandler();
        registerHandler("b", boldHandler);
        // em is mapped to bold in this table, not italic.
        registerHandler("em", boldHandler);

        // One margin handler indents blockquote and both list kinds alike.
        net.nightwhistler.htmlspanner.handlers.MarginHandler ulHandler = new net.nightwhistler.htmlspanner.handlers.MarginHandler();
        registerHandler("blockquote", ulHandler);
        registerHandler("ul", ulHandler);
        registerHandler("ol", ulHandler);

        // br and p/div use the same class NewLineHandler, with argument 1 for br and 2 for the shared
        // instance.
        registerHandler("br", new NewLineHandler(1));

        NewLineHandler divHandler = new NewLineHandler(2);
        // p and div each get their own AlignmentHandler, but both wrap the same divHandler.
        registerHandler("p", new AlignmentHandler(divHandler));
        registerHandler("div", new AlignmentHandler(divHandler));

        // Header sizes step down by 0.1, from 1.5 for h1 to 1.0 for h6, which leaves h6 at the
        // surrounding text size.
        registerHandler("h1", new net.nightwhistler.htmlspanner.handlers.HeaderHandler(1.5f));
        registerHandler("h2", new net.nightwhistler.htmlspanner.handlers.HeaderHandler(1.4f));
        registerHandler("h3", new net.nightwhistler.htmlspanner.handlers.HeaderHandler(1.3f));
        registerHandler("h4", new net.nightwhistler.htmlspanner.handlers.HeaderHandler(1.2f));
        registerHandler("h5", new net.nightwhistler.htmlspanner.handlers.HeaderHandler(1.1f));
        registerHandler("h6", new net.nightwhistler.htmlspanner.handlers.HeaderHandler(1.0f));

        registerHandler("tt", new MonoSpaceHandler());
        registerHandler("pre", new net.nightwhistler.htmlspanner.handlers.PreHandler());
        // big scales text by 1.25 and small by 0.8 relative to the surrounding size.
        registerHandler("big", new net.nightwhistler.htmlspanner.handlers.RelativeSizeHandler(1.25f));
        registerHandler("small", new net.nightwhistler.htmlspanner.handlers.RelativeSizeHandler(0.8f));

        registerHandler("sub", new net.nightwhistler.htmlspanner.handlers.SubScriptHandler());
        registerHandler("sup", new net.nightwhistler.htmlspanner.handlers.SuperScriptHandler());

        registerHandler("center", new net.nightwhistler.htmlspanner.handlers.CenterHandler());
        registerHandler("li", new net.nightwhistler.htmlspanner.handlers.ListItemHandler());
        registerHandler("a", new net.nightwhistler.htmlspanner.handlers.LinkHandler());
        registerHandler("img", new net.nightwhistler.htmlspanner.handlers.ImageHandler());

        // Registered last in this table, so it would replace the custom FontTagHandler from the
        // constructor if this method ran afterwards.
        registerHandler("font", new FontHandler());
    }
}
