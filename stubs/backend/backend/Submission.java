package backend;

/**
 * Stand-in for the app's backend: an item a seed user submitted that is not (or no longer)
 * published, read from the "submissions" of seed.json. Published items live in Content; these
 * show only in their owner's own lists (work/getMyWorks and the like).
 */
public class Submission {
    public String kind;//"work", "illustration" or "article"
    public String uuid;
    public int work_type_id;//works only: 1 model, 2 motion
    public String name;
    public int user_id;//the owner
    public int status;//0 under review, 2 rejected, 3 off the shelf, -2 article draft
    public String created_at;
}
