package emall.stub;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * Part 10: the shop's own web pages and the contract PDFs the web, PDF and share screens load.
 * /h5/banner/ID.html is the page of a home banner of mobile type 8 (WebActivity), /fx/index.html the
 * shared goods page (GoodDetailActivity's share link), examinePdf(Base) the contract PDF
 * (ShowPdfActivity, ShowDepositPdfActivity). examinePdf and getgoodsdetailOptimize are served here
 * only when no other routes file (registered before this one) serves them.
 */
final class WebRoutes {

    private WebRoutes() {
    }

    static void register(Routes r) {
        r.addPrefix("/h5/banner/", req -> {
            String id = req.path.substring("/h5/banner/".length()).replace(".html", "");
            JsonObject b = State.find("special_areas", "id", id);
            if (b == null || State.intOf(b, "mobileType") != 8 || State.intOf(b, "status") != 1) {
                return html(404, "页面不存在", "<p>页面不存在或已下线</p>");
            }
            return html(200, State.str(b, "specialAreaName"),
                    "<h1>" + esc(State.str(b, "specialAreaName")) + "</h1>");
        });
        r.add("/fx/index.html", req -> {
            JsonObject g = State.find("goods", "goodsId", req.param("goodsId", ""));
            if (g == null) {
                return html(404, "商品不存在", "<p>商品不存在</p>");
            }
            return html(200, State.str(g, "goodsName"), "<h1>" + esc(State.str(g, "goodsName")) + "</h1>"
                    + "<p>¥" + State.money(State.num(g, "ebuyPrice")) + "</p>"
                    + "<img src=\"" + esc(State.str(g, "goodsImage")) + "\">"
                    + "<p>配送地区 " + esc(req.param("area", "")) + "</p>");
        });
        // the signed contract of the logged-in owner as Base64 text (the screen decodes the body)
        r.add("/wxPhotovoltaic/pub/contract/examinePdfBase", req -> {
            JsonObject user = req.needUser();
            JsonObject c = State.find("contracts", "contractNumber", req.param("contractNumber", ""));
            if (c == null) {
                c = State.find("contracts", "ownerId", State.intOf(user, "userid"));
            }
            return c == null ? State.fail("合同不存在")
                    : Raw.text(200, Base64.getEncoder().encodeToString(contractPdf(c, req.param("filetype", ""))));
        });
    }

    private static Raw html(int status, String title, String body) {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title)
                + "</title></head><body>" + body + "</body></html>";
        return new Raw(status, "text/html;charset=UTF-8", page.getBytes(StandardCharsets.UTF_8));
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** A one-page PDF naming the contract, its file type and amount. */
    static byte[] contractPdf(JsonObject c, String fileType) {
        String text = State.str(c, "contractNumber") + " type " + fileType + " amount " + State.str(c, "contractMoney");
        return ShineRoutes.pdf(text);
    }
}
