package emall.stub;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Part 16: the personal power stations of a farmer (IndividualPowerStationsActivity), the step list of
 * one station (NewSiteApplicationActivity, personal type 1) and its step records: site survey
 * (PersonSiteSurveyActivity), design (PersonDesignActivity, also opened from SiteApplicationActivity
 * with a reservation id), commencement report and settlement (PersonCommencementReport /
 * PersonApplySettlementActivity). The margin step reads the deposits table (same rows as
 * ShineRoutes' deposit routes); the archive step opens /pdfh5/preview_pdfPic.html with the station's
 * archived PDF (/pv/archive/...). Tables: person_power_stations, person_surveys, person_designs,
 * person_reports, person_settlements. A step's status is 20 (done) once its record exists.
 */
final class PersonStationRoutes {

    private static final String PS = "/personFormWeb/farmer/";

    private PersonStationRoutes() {
    }

    static void register(Routes r) {
        // IndividualPowerStationsBean: the user's personal stations, newest first
        r.add(PS + "personPowerStation/page", req -> {
            JsonObject user = req.needUser();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject s : State.filter("person_power_stations", "userId", State.intOf(user, "userid"))) {
                rows.add(State.without(s, "util"));
            }
            rows.sort((a, b) -> State.str(b, "createTime").compareTo(State.str(a, "createTime")));
            return State.ok(State.page(rows, req.pageNo(), req.pageSize()));
        });
        // SiteApplicationBean: one station by its reservation (apply) id, with the state of each step
        r.addPrefix(PS + "personPowerStation/getByApplyId/", req -> {
            JsonObject s = own(req, State.find("person_power_stations", "reservationId", last(req)));
            if (s == null) {
                return State.fail("电站不存在");
            }
            JsonObject v = State.without(s, "util");
            v.add("constructionDetailUtil", steps(s));
            return State.ok(v);
        });
        // DepositContractBean {emallDepositContract, emallPhotovoltaicSecurityDeposit} of a reservation
        r.add("/contractWeb/personal/depositContract/depositContractByReservationId", req -> {
            req.needUser();
            return State.ok(ShineRoutes.depositView(State.find("deposits", "reservationId", req.param("reservationId", ""))));
        });
        // PersonSiteSurveyBean
        r.addPrefix(PS + "personSurveyMain/getByPowerId/", req -> {
            JsonObject s = own(req, State.find("person_power_stations", "id", last(req)));
            JsonObject survey = s == null ? null : State.find("person_surveys", "powerStationId", State.str(s, "id"));
            return survey == null ? State.fail("暂无勘察信息") : State.ok(survey);
        });
        // DesignDataBean: by the station id, or (SiteApplicationActivity) by its reservation id
        r.addPrefix(PS + "personDesign/getByPowerId/", req -> {
            JsonObject s = State.find("person_power_stations", "id", last(req));
            s = own(req, s != null ? s : State.find("person_power_stations", "reservationId", last(req)));
            return State.ok(s == null ? null : State.find("person_designs", "powerId", State.str(s, "id")));
        });
        // CommencementReportBean: the station's report
        // (this and the settlement are plain GETs: the app sends no token with them)
        r.addPrefix(PS + "personReport/getByPowerId/", req -> {
            JsonObject s = State.find("person_power_stations", "id", last(req));
            JsonObject rep = s == null ? null : State.find("person_reports", "powerId", State.str(s, "id"));
            return rep == null ? State.fail("暂无开工报备") : State.ok(rep);
        });
        // ApplySettlementBean (null data: not applied yet)
        r.addPrefix(PS + "personApplySettlement/getByPowerId/", req -> {
            JsonObject s = State.find("person_power_stations", "id", last(req));
            return s == null ? State.fail("电站不存在") : State.ok(State.find("person_settlements", "powerId", State.str(s, "id")));
        });
        // the archive step: the pdfh5 preview page of a station's archived PDF, and that PDF
        r.add("/pdfh5/preview_pdfPic.html", req -> {
            String pdf = req.param("pdfurl", "");
            String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>PDF预览</title></head><body>"
                    + "<embed src=\"" + pdf.replace("\"", "&quot;").replace("<", "&lt;") + "\" type=\"application/pdf\" width=\"100%\" height=\"100%\">"
                    + "</body></html>";
            return new Raw(pdf.isEmpty() ? 404 : 200, "text/html;charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
        });
        r.addPrefix("/pv/archive/", req -> {
            JsonObject s = State.find("person_power_stations", "fileUrl", req.path.substring(1));
            return s == null ? Raw.text(404, "no file") : Raw.of("application/pdf", ShineRoutes.pdf(State.str(s, "applyNo") + " archive"));
        });
    }

    /** The last path segment (the id the screens append). */
    private static String last(Req req) {
        return req.path.substring(req.path.lastIndexOf('/') + 1);
    }

    /** The station when it belongs to the logged-in user, else null. */
    private static JsonObject own(Req req, JsonObject station) {
        JsonObject user = req.needUser();
        return station != null && State.intOf(station, "userId") == State.intOf(user, "userid") ? station : null;
    }

    /** ConstructionDetailUtilBean: the stored states and times, with the steps that have a record done. */
    private static JsonObject steps(JsonObject s) {
        JsonObject u = s.getAsJsonObject("util").deepCopy();
        String id = State.str(s, "id");
        JsonObject d = State.find("deposits", "reservationId", State.str(s, "reservationId"));
        if (d != null && State.intOf(d, "paymentStatus") == 20) {
            done(u, "stepOneStatus", "marginTime", State.str(d, "paymentTime"));
        }
        done(u, "stepTwoStatus", "surveyTime", State.find("person_surveys", "powerStationId", id));
        done(u, "stepFourStatus", "designTime", State.find("person_designs", "powerId", id));
        done(u, "stepSixStatus", "reportTime", State.find("person_reports", "powerId", id));
        done(u, "stepNineStatus", "settlementTime", State.find("person_settlements", "powerId", id));
        if (!State.str(s, "fileUrl").isEmpty()) {
            done(u, "stepTenStatus", "filedTime", State.str(s, "fileDate"));
        }
        return u;
    }

    private static void done(JsonObject u, String status, String time, Object record) {
        if (record != null) {
            u.addProperty(status, 20);
            u.addProperty(time, record instanceof JsonObject ? State.str((JsonObject) record, "createTime") : (String) record);
        }
    }
}
