package stubs.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * The server stand-in's partner recruiting: an agent binds a member as its level-1 partner with
 * the SMS code sent to that member's phone (startAppBasic/sendSms); the partners of the agent's
 * partners are its level-2 partners.
 */
final class RecruitApi {

    /** Per server state: each recruited member's id to its recruiter's, in the order recruited. */
    private static final Map<State, Map<String, String>> PARENTS = new WeakHashMap<>();
    /** Per server state: when each member was recruited. */
    private static final Map<State, Map<String, Long>> TIMES = new WeakHashMap<>();

    private RecruitApi() {
    }

    static Map<String, String> parents(State state) {
        synchronized (PARENTS) {
            return PARENTS.computeIfAbsent(state, s -> new LinkedHashMap<>());
        }
    }

    static Map<String, Long> times(State state) {
        synchronized (TIMES) {
            return TIMES.computeIfAbsent(state, s -> new LinkedHashMap<>());
        }
    }

    static void register(WalletServer s) {
        s.member("/promoter/agentRecruit/applyAgentRelation", RecruitApi::apply);
        s.member("/promoter/agentRecruit/queryLevelRelationByParent", RecruitApi::list);
    }

    static Object apply(Call c) {
        State.Member me = c.me();
        String phone = c.need("phone");
        String code = c.need("smsCode");
        if (!code.equals(c.state.otps.get(phone))) {
            throw new Failure(WalletServer.SMS_CODE_ERROR, "The verification code is wrong");
        }
        c.state.otps.remove(phone);
        State.Member partner = c.state.member(phone);
        if (partner == null) {
            throw new Failure(WalletServer.NO_MEMBER, "This phone number is not registered");
        }
        if (partner == me || parents(c.state).containsKey(partner.memberId)) {
            throw new Failure(WalletServer.FAIL, "This member already has a recruiter");
        }
        parents(c.state).put(partner.memberId, me.memberId);
        times(c.state).put(partner.memberId, System.currentTimeMillis());
        return null;
    }

    /** One page of the partners of parentMemberId, or of the signed-in agent when none is named. */
    static Object list(Call c) {
        State.Member me = c.me();
        String parent = c.str("parentMemberId");
        if (parent == null || parent.isEmpty()) {
            parent = me.memberId;
        }
        List<State.Member> partners = new ArrayList<>();
        for (Map.Entry<String, String> e : parents(c.state).entrySet()) {
            if (e.getValue().equals(parent)) {
                partners.add(c.state.byMemberId(e.getKey()));
            }
        }
        int pageNum = (int) Math.max(1, c.num("pageNum"));
        int pageSize = (int) Math.max(1, c.num("pageSize"));
        JsonArray list = new JsonArray();
        for (int i = (pageNum - 1) * pageSize; i < Math.min(partners.size(), pageNum * pageSize); i++) {
            State.Member p = partners.get(i);
            JsonObject a = new JsonObject();
            a.addProperty("agentMemberId", p.memberId);
            a.addProperty("parentAgentMemberId", parent);
            a.addProperty("fullName", p.fullName());
            a.addProperty("phone", p.phone);
            a.addProperty("commission", 0);
            a.addProperty("createTime", times(c.state).get(p.memberId));
            a.addProperty("updateTime", times(c.state).get(p.memberId));
            list.add(a);
        }
        JsonObject d = new JsonObject();
        d.addProperty("curPage", pageNum);
        d.addProperty("pageSize", pageSize);
        d.addProperty("total", partners.size());
        d.addProperty("totalPage", (partners.size() + pageSize - 1) / pageSize);
        d.add("list", list);
        return d;
    }
}
