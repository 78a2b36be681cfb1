package emall.stub;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Part 15: whole-county power stations (data/county_stations.json) of the logged-in owner, paged
 * (CountyPowerStationsActivity), and one station with its step states (WholeCountyPowerStationActivity);
 * the read-only step records of a station, each from its table by power station id (the id is the
 * last path segment): site survey (county_surveys), design (county_designs), construction contract
 * amount (county_contract_amounts), construction (county_constructions), grid-connection documents
 * (county_submissions), grid connection (county_grids), completion acceptance (county_acceptances)
 * and commencement report (county_reports).
 */
final class CountyStationRoutes {

    private CountyStationRoutes() {
    }

    static void register(Routes r) {
        r.add("/formWeb/farmer/entiretyPowerStation/page", req -> {
            JsonObject user = req.needUser();
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject s : State.filter("county_stations", "userId", State.intOf(user, "userid"))) {
                JsonObject row = new JsonObject();
                row.addProperty("id", State.str(s, "id"));
                row.addProperty("actualName", State.str(s, "actualName"));
                row.addProperty("createTime", State.str(s, "createTime"));
                mine.add(row);
            }
            mine.sort((a, b) -> State.str(b, "createTime").compareTo(State.str(a, "createTime")));
            return State.ok(State.page(mine, req.pageNo(), req.pageSize()));
        });
        r.addPrefix("/formWeb/farmer/entiretyPowerStation/get/", req -> {
            JsonObject user = req.needUser();
            JsonObject s = State.find("county_stations", "id", lastSegment(req));
            if (s == null || State.intOf(s, "userId") != State.intOf(user, "userid")) {
                return State.fail("电站不存在");
            }
            return State.ok(State.without(s, "userId"));
        });
        record(r, "/formWeb/farmer/entiretySurveyMain/getByPowerId/", "county_surveys", "暂无现场勘察信息");
        record(r, "/formWeb/farmer/entiretyDesign/getByPowerId/", "county_designs", "暂无方案设计信息");
        record(r, "/formWeb/farmer/contractAmount/getContractAmountByPowerId/", "county_contract_amounts", "暂无施工合同金额信息");
        record(r, "/formWeb/farmer/entiretyCompleteConstruction/getByPowerId/", "county_constructions", "暂无施工建设信息");
        record(r, "/formWeb/farmer/submission/getSubmissionByPowerId/", "county_submissions", "暂无并网资料信息");
        record(r, "/formWeb/farmer/gridGeneratopn/checkGridGeneration/", "county_grids", "暂无并网发电信息");
        record(r, "/formWeb/farmer/acceptanceForm/getAcceptanceFormByPowerId/", "county_acceptances", "暂无竣工验收信息");
        record(r, "/formWeb/farmer/entiretyReport/getByPowerId/", "county_reports", "暂无开工报备信息");
    }

    /** The record of one step of the station whose id ends the path; its own message when there is none. */
    private static void record(Routes r, String prefix, String table, String none) {
        r.addPrefix(prefix, req -> {
            JsonObject row = State.find(table, "powerStationId", lastSegment(req));
            return row == null ? State.fail(none) : State.ok(row);
        });
    }

    private static String lastSegment(Req req) {
        return req.path.substring(req.path.lastIndexOf('/') + 1);
    }
}
