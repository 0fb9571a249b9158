-- Schema of the user-management module (PostgreSQL). Load into an empty database um.

create table fnd_user (
    user_id bigint primary key,
    user_name varchar(100) not null,
    description varchar(200),
    start_date date,
    end_date date,
    locked_status char(1) not null default 'N',
    password_lifetime int,
    nik varchar(20),
    email varchar(200)
);

create table employee (
    nik varchar(20) primary key,
    full_name varchar(200),
    position varchar(100),
    birth_date date,
    employee_status varchar(50),
    division varchar(100),
    location varchar(100),
    department varchar(100),
    phone varchar(50),
    floor varchar(20),
    mobile varchar(50),
    ext_phone varchar(20),
    email varchar(200)
);

create table responsibility (
    responsibility_id bigint primary key,
    responsibility_name varchar(100) not null,
    description varchar(200)
);

create table user_responsibility (
    user_id bigint references fnd_user,
    responsibility_id bigint references responsibility,
    primary key (user_id, responsibility_id)
);

create table ltr_level (
    level_id int primary key
);

create table ltr_header (
    ltrhdr_id serial primary key,
    level_id int not null references ltr_level,
    created_by bigint,
    creation_date timestamp not null default now(),
    expired char(1) not null default 'N'
);

create table ltr_detail (
    ltrdtl_id serial primary key,
    ltrhdr_id int not null references ltr_header,
    responsibility_id bigint not null references responsibility,
    expired_date date,
    expired_by bigint
);

create table gbu (
    gbu_id bigint primary key,
    gbu_code varchar(20) not null,
    gbu_desc varchar(100),
    level_id int references ltr_level
);

create table sub_gbu (
    sub_gbu_id bigint primary key,
    gbu_id bigint not null references gbu,
    sub_gbu_desc varchar(100)
);

create table bu (
    bu_id bigint primary key,
    bu_code varchar(20) not null,
    bu_desc varchar(100),
    sub_gbu_id bigint not null references sub_gbu
);

create table warehouse (
    wh_id bigint primary key,
    wh_code varchar(20) not null,
    wh_desc varchar(100),
    bu_id bigint not null references bu
);

-- The access a user holds: warehouses (and through them BUs) under a responsibility.
create table user_warehouse (
    user_id bigint references fnd_user,
    responsibility_id bigint references responsibility,
    wh_id bigint references warehouse,
    primary key (user_id, responsibility_id, wh_id)
);

create table trc_stock (
    trc_id serial primary key,
    wh_id bigint not null references warehouse,
    item_code varchar(30) not null,
    item_desc varchar(100),
    qty numeric(12, 2) not null default 0
);

create table request_status (
    status_id int primary key,
    status_desc varchar(50) not null
);

create sequence request_no_seq;

create table request_hdr (
    request_hdr_id serial primary key,
    request_no varchar(30) not null unique,
    request_date date not null default current_date,
    status_id int not null default 1 references request_status,
    user_id bigint not null references fnd_user,
    responsibility_id bigint references responsibility,
    req_mode char(1) not null,
    level_id int,
    gbu_id bigint,
    bu_id bigint,
    login_mgr varchar(100),
    email_mgr varchar(200),
    mgr_by bigint,
    mgr_date timestamp,
    owner_by bigint,
    owner_date timestamp
);

create table request_dtl (
    request_dtl_id serial primary key,
    request_hdr_id int not null references request_hdr,
    bu_id bigint,
    wh_id bigint,
    gbu_id bigint,
    sub_gbu_id bigint,
    stock_flag char(1) not null default 'N',
    appr_flag char(1) not null default 'N',
    owner_flag char(1) not null default 'N',
    dropped char(1) not null default 'N'
);

create table request_sub_dtl (
    request_sub_dtl_id serial primary key,
    request_dtl_id int not null references request_dtl,
    trc_id int not null references trc_stock,
    stock_flag char(1) not null default 'N'
);

-- Mail is not sent from here: sendMail writes it to this outbox.
create table mail_outbox (
    mail_id serial primary key,
    request_hdr_id int not null,
    mail_to varchar(200),
    subject varchar(200),
    body text,
    created_at timestamp not null default now()
);

create table log_usman (
    log_id serial primary key,
    log_time timestamp not null default now()
);

create function insert_request_hdr(p_user_id text, p_responsibility_id text, p_req_mode text,
        p_level_id text, p_gbu_id text, p_bu_id text,
        out o_request_hdr_id text, out o_error text, out o_message text) as $$
begin
    insert into request_hdr (request_no, user_id, responsibility_id, req_mode, level_id, gbu_id, bu_id)
    values ('REQ-' || to_char(current_date, 'YYYYMM') || '-' || lpad(nextval('request_no_seq')::text, 5, '0'),
            p_user_id::bigint, nullif(p_responsibility_id, '')::bigint, p_req_mode,
            nullif(p_level_id, '')::int, nullif(p_gbu_id, '')::bigint, nullif(nullif(p_bu_id, ''), '-1')::bigint)
    returning request_hdr_id::text into o_request_hdr_id;
    o_error := '0';
    o_message := 'OK';
end $$ language plpgsql;

create function insert_ltr_header(p_level_id text, p_user_id text,
        out o_ltrhdr_id text, out o_error text, out o_message text) as $$
begin
    insert into ltr_header (level_id, created_by) values (p_level_id::int, p_user_id::bigint)
    returning ltrhdr_id::text into o_ltrhdr_id;
    o_error := '0';
    o_message := 'OK';
end $$ language plpgsql;

create function insert_ltr_detail(p_ltrhdr_id text, p_responsibility_id text,
        out o_error text, out o_message text) as $$
begin
    insert into ltr_detail (ltrhdr_id, responsibility_id) values (p_ltrhdr_id::int, p_responsibility_id::bigint);
    o_error := '0';
    o_message := 'OK';
end $$ language plpgsql;
