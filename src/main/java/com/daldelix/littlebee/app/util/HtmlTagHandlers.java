package com.daldelix.littlebee.app.util;

import net.nightwhistler.htmlspanner.HtmlSpanner;
import net.nightwhistler.htmlspanner.handlers.a_2;
import net.nightwhistler.htmlspanner.handlers.d_2;
import net.nightwhistler.htmlspanner.handlers.k_2;
import net.nightwhistler.htmlspanner.handlers.l_2;

public class HtmlTagHandlers extends HtmlSpanner {

    public HtmlTagHandlers() {
        super();

        // strong uses the same handler class that registerExtraHandlers binds to b and em.
        registerHandler("strong", new net.nightwhistler.htmlspanner.handlers.b());
        registerHandler("div", new TypefaceTagHandler());
        registerHandler("font", new FontTagHandler());
    }

    private void registerExtraHandlers() {
        // One handler instance is shared by every tag registered with it below.
        net.nightwhistler.htmlspanner.handlers.g_2 italicHandler = new net.nightwhistler.htmlspanner.handlers.g_2();
        registerHandler("i", italicHandler);
        registerHandler("cite", italicHandler);
        registerHandler("dfn", italicHandler);

        net.nightwhistler.htmlspanner.handlers.b boldHandler = new net.nightwhistler.htmlspanner.handlers.b();
        registerHandler("b", boldHandler);
        registerHandler("em", boldHandler);

        net.nightwhistler.htmlspanner.handlers.j_2 ulHandler = new net.nightwhistler.htmlspanner.handlers.j_2();
        registerHandler("blockquote", ulHandler);
        registerHandler("ul", ulHandler);
        registerHandler("ol", ulHandler);

        // br and p/div use the same class l_2, with argument 1 for br and 2 for the shared
        // instance.
        registerHandler("br", new l_2(1));

        l_2 divHandler = new l_2(2);
        // p and div each get their own a_2, but both wrap the same divHandler.
        registerHandler("p", new a_2(divHandler));
        registerHandler("div", new a_2(divHandler));

        // Heading scale factors fall by 0.1 per level, from 1.5 for h1 to 1.0 for h6.
        registerHandler("h1", new net.nightwhistler.htmlspanner.handlers.e_2(1.5f));
        registerHandler("h2", new net.nightwhistler.htmlspanner.handlers.e_2(1.4f));
        registerHandler("h3", new net.nightwhistler.htmlspanner.handlers.e_2(1.3f));
        registerHandler("h4", new net.nightwhistler.htmlspanner.handlers.e_2(1.2f));
        registerHandler("h5", new net.nightwhistler.htmlspanner.handlers.e_2(1.1f));
        registerHandler("h6", new net.nightwhistler.htmlspanner.handlers.e_2(1.0f));

        registerHandler("tt", new k_2());
        registerHandler("pre", new net.nightwhistler.htmlspanner.handlers.m_2());
        // big and small take scale factors 1.25 and 0.8.
        registerHandler("big", new net.nightwhistler.htmlspanner.handlers.n_2(1.25f));
        registerHandler("small", new net.nightwhistler.htmlspanner.handlers.n_2(0.8f));

        registerHandler("sub", new net.nightwhistler.htmlspanner.handlers.o_2());
        registerHandler("sup", new net.nightwhistler.htmlspanner.handlers.p_2());

        registerHandler("center", new net.nightwhistler.htmlspanner.handlers.c_2());
        registerHandler("li", new net.nightwhistler.htmlspanner.handlers.i_2());
        registerHandler("a", new net.nightwhistler.htmlspanner.handlers.h());
        registerHandler("img", new net.nightwhistler.htmlspanner.handlers.f_2());

        registerHandler("font", new d_2());
    }
}
